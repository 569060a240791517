// Stand-in for the framework runtime's Unicode text value.
package fr.pcsoft.wdjava.core.types;

public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
	}

	public WDChaineU( String _valeur )
	{
		super( _valeur );
	}
}
