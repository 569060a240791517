// Stand-in for the framework runtime's boolean value (compares as 0 or 1).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet
{
	private boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen( boolean _valeur )
	{
		valeur = _valeur;
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur ? 1 : 0;
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		valeur = _valeur.getBoolean();
	}
}
