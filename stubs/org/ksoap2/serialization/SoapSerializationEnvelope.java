// Stand-in for the ksoap2 SOAP library (not available here): writes a SOAP 1.1 request envelope and reads the response.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes bodyOut as the only child of the Body and reads the response into bodyIn. Unlike ksoap2,
 * it writes no xsi:type attributes and needs no SOAP version.
 */
public class SoapSerializationEnvelope
{
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public final String xsd = "http://www.w3.org/2001/XMLSchema";
	public Object bodyOut;
	public Object bodyIn;

	// For writing, by the value's class; for reading, by the xsi:type "{namespace}name" (non-empty names only).
	private final Map<Class, Marshal> classMarshals = new HashMap<>();
	private final Map<String, Marshal> typeMarshals = new HashMap<>();

	public SoapSerializationEnvelope()
	{
	}

	public void addMapping( String namespace, String name, Class clazz, Marshal marshal )
	{
		classMarshals.put( clazz, marshal );
		if( name != null && !name.isEmpty() )
			typeMarshals.put( "{" + namespace + "}" + name, marshal );
	}

	public void setOutputSoapObject( SoapObject soapObject )
	{
		bodyOut = soapObject;
	}

	/**
	 * Gives the whole body element as it was read. The ksoap2 method instead returns the
	 * properties of that element, and throws a SoapFault it holds.
	 */
	public Object getResponse()
	{
		return bodyIn;
	}

	// Writes the Envelope element (the caller starts and ends the document).
	public void write( XmlSerializer writer ) throws IOException
	{
		writer.setPrefix( "soap", ENV );
		writer.startTag( ENV, "Envelope" );
		writer.startTag( ENV, "Body" );
		if( bodyOut instanceof SoapObject )
		{
			SoapObject body = (SoapObject)bodyOut;
			writer.setPrefix( "", body.getNamespace() );
			writeElement( writer, body.getNamespace(), body.getName(), body );
		}
		writer.endTag( ENV, "Body" );
		writer.endTag( ENV, "Envelope" );
	}

	// Properties are written as children in their parent's namespace.
	private void writeElement( XmlSerializer writer, String namespace, String name, Object value ) throws IOException
	{
		writer.startTag( namespace, name );
		Marshal marshal = value == null ? null : classMarshals.get( value.getClass() );
		if( marshal != null )
			marshal.writeInstance( writer, value );
		else if( value instanceof SoapObject )
		{
			SoapObject object = (SoapObject)value;
			for( int i = 0; i < object.getPropertyCount(); i++ )
				writeElement( writer, namespace, object.getPropertyName( i ), object.getProperty( i ) );
		}
		else if( value != null )
			writer.text( value.toString() );
		writer.endTag( namespace, name );
	}

	// Reads an envelope from a namespace-aware parser; a Fault in the Body is thrown as SoapFault.
	public void parse( XmlPullParser parser ) throws IOException, XmlPullParserException
	{
		parser.nextTag();
		parser.require( XmlPullParser.START_TAG, ENV, "Envelope" );
		parser.nextTag();
		if( parser.getName().equals( "Header" ) && ENV.equals( parser.getNamespace() ) )
		{
			readElement( parser );
			parser.nextTag();
		}
		parser.require( XmlPullParser.START_TAG, ENV, "Body" );
		bodyIn = null;
		if( parser.nextTag() != XmlPullParser.START_TAG )
			return;
		// A Fault is thrown from here, where ksoap2's parse keeps it in the envelope.
		if( parser.getName().equals( "Fault" ) && ENV.equals( parser.getNamespace() ) )
		{
			SoapObject fault = (SoapObject)readElement( parser );
			Object code = fault.getProperty( "faultcode" );
			Object text = fault.getProperty( "faultstring" );
			throw new SoapFault( code instanceof String ? (String)code : "", text instanceof String ? (String)text : "" );
		}
		bodyIn = readElement( parser );
	}

	// On a start tag; returns on its end tag with a SoapObject (children, or empty), a String (text only) or a marshal's value.
	private Object readElement( XmlPullParser parser ) throws IOException, XmlPullParserException
	{
		String namespace = parser.getNamespace();
		String name = parser.getName();
		String type = parser.getAttributeValue( XSI, "type" );
		if( type != null )
		{
			int colon = type.indexOf( ':' );
			String typeNamespace = parser.getNamespace( colon < 0 ? "" : type.substring( 0, colon ) );
			Marshal marshal = typeMarshals.get( "{" + typeNamespace + "}" + type.substring( colon + 1 ) );
			if( marshal != null )
			{
				PropertyInfo expected = new PropertyInfo();
				expected.name = name;
				expected.namespace = namespace;
				return marshal.readInstance( parser, namespace, name, expected );
			}
		}
		SoapObject object = null;
		StringBuilder text = new StringBuilder();
		for( int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next() )
		{
			if( event == XmlPullParser.START_TAG )
			{
				if( object == null )
					object = new SoapObject( namespace, name );
				String child = parser.getName();
				object.addProperty( child, readElement( parser ) );
			}
			else if( event == XmlPullParser.TEXT )
				text.append( parser.getText() );
			else if( event == XmlPullParser.END_DOCUMENT )
				throw new XmlPullParserException( "Unexpected end of document", parser, null );
		}
		// Text-only content comes back as a plain String, where ksoap2 gives a SoapPrimitive.
		if( object == null && text.length() > 0 )
			return text.toString();
		return object != null ? object : new SoapObject( namespace, name );
	}
}
