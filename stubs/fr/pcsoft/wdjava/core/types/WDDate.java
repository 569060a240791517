// Stand-in for the framework runtime's date value, kept as YYYYMMDD; reads that form and ISO 8601 text.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDDate extends WDObjet
{
	private final int longueur;

	private String valeur = "";

	public WDDate()
	{
		this( 8 );
	}

	// Number of digits kept: 8 for a date, 17 for a date-time (YYYYMMDDHHMMSSmmm).
	protected WDDate( int _longueur )
	{
		longueur = _longueur;
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		String texte = _valeur.getString().trim();
		String chiffres = texte.replaceAll( "\\D", "" );
		// ISO 8601: the date, then the time up to its zone.
		if( texte.matches( "\\d{4}-\\d\\d-\\d\\d.*" ) )
			chiffres = texte.substring( 0, 10 ).replace( "-", "" ) + ( texte.length() > 11 ? texte.substring( 11 ).replaceAll( "[Z+-].*$", "" ).replaceAll( "\\D", "" ) : "" );
		valeur = chiffres.isEmpty() ? "" : ( chiffres + "0".repeat( longueur ) ).substring( 0, longueur );
	}
}
