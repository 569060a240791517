// Stand-in for the framework runtime's error manager: raises the runtime's error and keeps the last message.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.d.c;

public class WDErreurManager
{
	private static String dernierMessage = "";

	public static void a( String _message )
	{
		raiseError( _message );
	}

	public static void a( String[] _parties )
	{
		raiseError( String.join( " ", _parties ).trim() );
	}

	public static void raiseError( String _message )
	{
		throw new c( _message );
	}

	// Records an error that was reported to the user; erreurInfo gives it back.
	public static void setDernierMessage( String _message )
	{
		dernierMessage = _message != null ? _message : "";
	}

	public static String getDernierMessage()
	{
		return dernierMessage;
	}
}
