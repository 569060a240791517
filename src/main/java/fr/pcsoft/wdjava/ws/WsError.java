/*
 * Passes a label, and optionally an error header, unchanged to the superclass constructor.
 */
package fr.pcsoft.wdjava.ws;

public class WsError extends fr.pcsoft.wdjava.core.d.c
{

	public WsError( String _libelle,
														String _enTeteErreur )
	{
		super( _libelle, _enTeteErreur );
	}

	public WsError( String _libelle )
	{
		super( _libelle );
	}
}
