// Stand-in for the framework runtime's base64 codec.
package fr.pcsoft.wdjava.core.utils;

import java.util.Base64;

public class BinaryCodec
{
	public static byte[] encode( byte[] _octets )
	{
		return Base64.getEncoder().encode( _octets );
	}

	public static byte[] decode( byte[] _base64 )
	{
		return Base64.getMimeDecoder().decode( _base64 );
	}
}
