// Stand-in for the framework runtime's real number value.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

public class WDReel extends WDObjet
{
	private double valeur;

	public WDReel()
	{
	}

	public WDReel( double _valeur )
	{
		valeur = _valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public String getString()
	{
		return BigDecimal.valueOf( valeur ).stripTrailingZeros().toPlainString();
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		valeur = _valeur.getDouble();
	}
}
