/*
 * Carries DurationValue through SOAP as plain text. register binds the class to one XSD type name,
 * readInstance returns the element text unchanged as a String, and writeInstance writes the
 * value's toString.
 */
package fr.pcsoft.wdjava.ws.marshal;

import fr.pcsoft.wdjava.ws.values.DurationValue;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class StringMarshal implements Marshal
{
	
	// Decodes a string constant masked with a 5-byte XOR key
	private static String decode( char[] chars )
	{
		for( int n = chars.length, i = 0; n > i; i++ )
		{
			int y;
			switch( i % 5 )
			{
				case 0 : y = 95; break;	 
				case 1 : y = 18; break ;	 
				case 2 : y = 85; break ;	 
				case 3 : y = 124; break ;	 		
				default : y = 77; break ;	 
			}	
			char key = (char)(chars[i] ^ y);
			chars[i] = key;
		}
		return new String(chars).intern();
	}
 
	// Pre-masks the first character of very short constants
	private static char[] prepare( String s )
	{
		char[] chars = s.toCharArray();
		if( chars.length == 1 )
		{
			chars[0] ^= 77;
		}
		return chars;
	}	
		
	/**
	 * The only XSD type name this marshal registers; it is built once when the class loads.
	 */
	private final static String xsdTypeName = decode( prepare("") );
 
	@Override
	public Object readInstance( XmlPullParser parser , String namespace, String name, PropertyInfo expected)
		throws IOException , XmlPullParserException
	{
		// A String is returned rather than a DurationValue, so callers receive the raw lexical
		// text.
		return parser.nextText();
	}
 
	@Override
	public void register( SoapSerializationEnvelope envelope )
	{
		// Incoming elements with this type name, and outgoing DurationValue objects, are routed to
		// this marshal.
		envelope.addMapping( envelope.xsd, xsdTypeName, DurationValue.class, this );
	}

	@Override
	public void writeInstance( XmlSerializer xmlserializer, Object obj )
		throws IOException
	{
		// A null obj throws NullPointerException.
		xmlserializer.text( obj.toString() );
	}
 
}
