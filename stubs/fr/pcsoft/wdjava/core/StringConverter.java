// Stand-in for the framework runtime's text/bytes conversions.
package fr.pcsoft.wdjava.core;

import java.nio.charset.StandardCharsets;

public class StringConverter
{
	public static byte[] toBytes( String _texte )
	{
		return _texte.getBytes( StandardCharsets.ISO_8859_1 );
	}

	public static String fromBytes( byte[] _octets )
	{
		return new String( _octets, StandardCharsets.ISO_8859_1 );
	}
}
