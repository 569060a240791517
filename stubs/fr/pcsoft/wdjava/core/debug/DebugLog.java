// Stand-in for the framework runtime's debug log: writes to standard error.
package fr.pcsoft.wdjava.core.debug;

public class DebugLog
{
	public static void log( String _message )
	{
		System.err.println( _message );
	}
}
