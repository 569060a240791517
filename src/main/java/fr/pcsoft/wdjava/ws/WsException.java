/*
 * Passes a label, and optionally an error header, up to WsError.
 */
package fr.pcsoft.wdjava.ws;

public class WsException extends WsError
{

	public WsException( String _libelle, String _enTeteErreur )
	{
		super( _libelle, _enTeteErreur );
	}

	public WsException( String _libelle )
	{
		super( _libelle );
	}
}
