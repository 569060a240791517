// Stand-in for the framework runtime's conversions between texts, numbers and durations.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TypeConverter
{
	private static final Pattern NOMBRE = Pattern.compile( "^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)" );

	// The leading number of a text, 0 when it has none.
	public static double parseDouble( String _texte )
	{
		Matcher m = NOMBRE.matcher( _texte != null ? _texte : "" );
		return m.find() ? Double.parseDouble( m.group().trim() ) : 0;
	}

	public static long parseLong( String _texte )
	{
		return (long)parseDouble( _texte );
	}

	public static int parseInt( String _texte )
	{
		return (int)parseDouble( _texte );
	}

	// The whole text is a number.
	public static boolean isNombre( String _texte )
	{
		return NOMBRE.matcher( _texte.trim() ).matches();
	}

	public static WDDuree toDuree( WDObjet _valeur )
	{
		return _valeur instanceof WDDuree ? (WDDuree)_valeur : new WDDuree( _valeur.getLong() );
	}
}
