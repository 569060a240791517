// Stand-in for the ksoap2 SOAP library (not available here): reads and writes the values of one or more classes.
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public interface Marshal
{
	// Called on the element's start tag; leaves the parser on its end tag.
	Object readInstance( XmlPullParser parser, String namespace, String name, PropertyInfo expected ) throws IOException, XmlPullParserException;

	// Writes the element's content (the caller writes its tags).
	void writeInstance( XmlSerializer writer, Object obj ) throws IOException;

	void register( SoapSerializationEnvelope envelope );
}
