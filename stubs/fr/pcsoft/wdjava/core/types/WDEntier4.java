// Stand-in for the framework runtime's 4-byte integer value.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier4 extends WDObjet
{
	private int valeur;

	public WDEntier4()
	{
	}

	public WDEntier4( long _valeur )
	{
		valeur = (int)_valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public String getString()
	{
		return String.valueOf( valeur );
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		valeur = _valeur.getInt();
	}
}
