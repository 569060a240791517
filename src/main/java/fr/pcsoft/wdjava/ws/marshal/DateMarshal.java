/*
 * Maps three XSD type names to the DateValue, DateTimeValue and TimeValue classes and converts
 * element text with kobjects IsoDate. On reading, the element's type name selects the IsoDate
 * parsing mode. On writing, the value's own toString text is emitted.
 */
package fr.pcsoft.wdjava.ws.marshal;

import fr.pcsoft.wdjava.ws.values.DateTimeValue;
import fr.pcsoft.wdjava.ws.values.DateValue;
import fr.pcsoft.wdjava.ws.values.TimeValue;

import java.io.IOException;

import org.kobjects.isodate.IsoDate;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class DateMarshal implements Marshal
{
	
	// Decodes a string constant masked with a 5-byte XOR key
	private static String decode( char[] chars )
	{
		for( int n = chars.length, i = 0; n > i; i++ )
		{
			int y;
			switch( i % 5 )
			{
				case 0 : y = 105; break;	 
				case 1 : y = 30; break ;	 
				case 2 : y = 36; break ;	 
				case 3 : y = 72; break ;	 		
				default : y = 98; break ;	 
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
			chars[0] ^= 98;
		}
		return chars;
	}
	
	/**
	 * Index 0 is the date-time name, 1 the date name and 2 the time name; readInstance and
	 * register both depend on this order.
	 */
	private final static String[] xsdTypeNames = new String[] {
		decode( prepare("") ),
		decode( prepare("") ),
		decode( prepare("") )
	};
	

		
	@Override
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
		throws IOException , XmlPullParserException
	{
		
	
		String text = parser.nextText();
		// the type's name: the mode of the value registered under it
		int mode = name.equals( xsdTypeNames[0] ) ? IsoDate.DATE_TIME : name.equals( xsdTypeNames[1] ) ? IsoDate.DATE : name.equals( xsdTypeNames[2] ) ? IsoDate.TIME : IsoDate.DATE_TIME;
		// The result is whatever IsoDate.stringToDate builds from the text in the chosen mode.
		return IsoDate.stringToDate( text, mode );
	}
	 
	@Override
	public void register( SoapSerializationEnvelope envelope )
	{
		
		
		// Each value class gets its own type name, so writing a DateValue tags it with the date
		// name and a TimeValue with the time name.
		envelope.addMapping( envelope.xsd, xsdTypeNames[1], DateValue.class,  this );
		
		
		
		
		
		envelope.addMapping( envelope.xsd, xsdTypeNames[0], DateTimeValue.class,  this );
		
		
		
		
		
		envelope.addMapping( envelope.xsd, xsdTypeNames[2], TimeValue.class, this );
		
	}
 
	@Override
	public void writeInstance( XmlSerializer xmlserializer, Object obj )
		throws IOException
	{
		// The written text comes from the value class's toString and is not formatted through
		// IsoDate; a null obj throws NullPointerException.
		xmlserializer.text( obj.toString() );
	}
	 
}
