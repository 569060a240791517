// Stand-in for the framework runtime's duration value, kept in milliseconds.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDDuree extends WDObjet
{
	private long millisecondes;

	public WDDuree( long _millisecondes )
	{
		millisecondes = _millisecondes;
	}

	public WDDuree( int _jours, int _heures, int _minutes, int _secondes, int _millisecondes, int _signe )
	{
		this( _signe * ( ( ( ( _jours * 24L + _heures ) * 60 + _minutes ) * 60 + _secondes ) * 1000 + _millisecondes ) );
	}

	public int getDays()
	{
		return (int)( Math.abs( millisecondes ) / 86400000 );
	}

	public int getHours()
	{
		return (int)( Math.abs( millisecondes ) / 3600000 % 24 );
	}

	public int getMinutes()
	{
		return (int)( Math.abs( millisecondes ) / 60000 % 60 );
	}

	public int getSeconds()
	{
		return (int)( Math.abs( millisecondes ) / 1000 % 60 );
	}

	public int getMilliseconds()
	{
		return (int)( Math.abs( millisecondes ) % 1000 );
	}

	public boolean isNegative()
	{
		return millisecondes < 0;
	}

	@Override
	public long getLong()
	{
		return millisecondes;
	}

	@Override
	public String getString()
	{
		return String.valueOf( millisecondes );
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		millisecondes = _valeur.getLong();
	}
}
