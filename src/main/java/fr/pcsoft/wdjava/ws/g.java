package fr.pcsoft.wdjava.ws;

public class g extends fr.pcsoft.wdjava.core.d.c
{

	public g( String _libelle,
														String _enTeteErreur )
	{
		super( _libelle, _enTeteErreur );
	}

	public g( String _libelle )
	{
		super( _libelle );
	}
}
