// Stand-in for the framework runtime's date-time value, kept as YYYYMMDDHHMMSSmmm.
package fr.pcsoft.wdjava.core.types;

public class WDDateHeure extends WDDate
{
	public WDDateHeure()
	{
		super( 17 );
	}
}
