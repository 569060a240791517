// Stand-in for the framework runtime (not available): conversion of a text to a number.
package fr.pcsoft.wdjava.core;

public class Convert
{
	// A text that is not an integer gives 0.
	public static int toInt( String _s )
	{
		try
		{
			return Integer.parseInt( _s.trim() );
		}
		catch( NumberFormatException e )
		{
			return 0;
		}
	}
}
