// Stand-in for the framework runtime's date functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIDate
{
	// DateToString of a YYYYMMDD date with a format made of YYYY, MM and DD.
	public static WDObjet dateVersChaine( WDObjet _date, String _format )
	{
		String date = _date.getString();
		if( date.length() < 8 )
			return new WDChaineU( "" );
		return new WDChaineU( _format.replace( "YYYY", date.substring( 0, 4 ) ).replace( "MM", date.substring( 4, 6 ) ).replace( "DD", date.substring( 6, 8 ) ) );
	}
}
