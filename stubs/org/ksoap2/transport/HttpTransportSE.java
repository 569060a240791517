// Stand-in for the ksoap2 SOAP library (not available here): posts a SOAP 1.1 envelope over HTTP(S) and reads the answer.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import standin.StubHosts;

/**
 * Serializes the envelope into a UTF-8 buffer and POSTs it as a fixed-length body. A Fault in a
 * 500 reply comes out as a SoapFault from the envelope's parse, and any other status outside 2xx
 * as an IOException. Only a 2xx reply is parsed into the envelope.
 */
public class HttpTransportSE
{
	private final String url;
	private boolean ignoreCertificateErrors;

	public HttpTransportSE( String url )
	{
		this.url = url;
	}

	// When true, an HTTPS connection trusts any certificate and host name.
	public void setIgnoreCertificateErrors( boolean ignore )
	{
		ignoreCertificateErrors = ignore;
	}

	public void call( String soapAction, SoapSerializationEnvelope envelope ) throws IOException, XmlPullParserException
	{
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		XmlSerializer writer = new KXmlSerializer();
		writer.setOutput( request, "UTF-8" );
		writer.startDocument( "UTF-8", null );
		envelope.write( writer );
		writer.endDocument();

		HttpURLConnection connection = (HttpURLConnection)new URL( StubHosts.resolve( url ) ).openConnection();
		if( ignoreCertificateErrors && connection instanceof HttpsURLConnection )
			trustAll( (HttpsURLConnection)connection );
		connection.setRequestMethod( "POST" );
		connection.setDoOutput( true );
		connection.setRequestProperty( "Content-Type", "text/xml; charset=utf-8" );
		connection.setRequestProperty( "SOAPAction", "\"" + ( soapAction == null ? "" : soapAction ) + "\"" );
		connection.setFixedLengthStreamingMode( request.size() );
		try( OutputStream out = connection.getOutputStream() )
		{
			request.writeTo( out );
		}

		int status = connection.getResponseCode();
		if( status == HttpURLConnection.HTTP_INTERNAL_ERROR && connection.getErrorStream() != null )
		{
			// A SOAP Fault comes with a 500: parsing it throws SoapFault.
			try( InputStream in = connection.getErrorStream() )
			{
				parse( in, envelope );
			}
			catch( XmlPullParserException e )
			{
				// not a SOAP envelope
			}
		}
		if( status / 100 != 2 )
			throw new IOException( "HTTP " + status + " " + connection.getResponseMessage() );
		try( InputStream in = connection.getInputStream() )
		{
			parse( in, envelope );
		}
	}

	private static void parse( InputStream in, SoapSerializationEnvelope envelope ) throws IOException, XmlPullParserException
	{
		XmlPullParser parser = new KXmlParser();
		parser.setFeature( XmlPullParser.FEATURE_PROCESS_NAMESPACES, true );
		parser.setInput( in, null );
		envelope.parse( parser );
	}

	private static void trustAll( HttpsURLConnection connection ) throws IOException
	{
		TrustManager trustAny = new X509TrustManager()
		{
			public void checkClientTrusted( X509Certificate[] chain, String authType )
			{
			}

			public void checkServerTrusted( X509Certificate[] chain, String authType )
			{
			}

			public X509Certificate[] getAcceptedIssuers()
			{
				return new X509Certificate[0];
			}
		};
		try
		{
			SSLContext context = SSLContext.getInstance( "TLS" );
			context.init( null, new TrustManager[] { trustAny }, null );
			connection.setSSLSocketFactory( context.getSocketFactory() );
			connection.setHostnameVerifier( ( host, session ) -> true );
		}
		catch( GeneralSecurityException e )
		{
			throw new IOException( e );
		}
	}
}
