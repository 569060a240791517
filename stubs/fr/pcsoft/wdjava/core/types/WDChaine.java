// Stand-in for the framework runtime's text value.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChaine extends WDObjet
{
	private String valeur;

	public WDChaine()
	{
		this( "" );
	}

	public WDChaine( String _valeur )
	{
		valeur = _valeur != null ? _valeur : "";
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		valeur = _valeur.getString();
	}
}
