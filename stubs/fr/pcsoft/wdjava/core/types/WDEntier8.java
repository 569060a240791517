// Stand-in for the framework runtime's 8-byte integer value.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier8 extends WDObjet
{
	private long valeur;

	public WDEntier8()
	{
	}

	public WDEntier8( long _valeur )
	{
		valeur = _valeur;
	}

	@Override
	public long getLong()
	{
		return valeur;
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
		valeur = _valeur.getLong();
	}
}
