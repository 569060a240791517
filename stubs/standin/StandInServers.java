// Stand-in servers (the real ones can't be had): the Users licence service, which always refuses, the EGOSSignature service and the update site, on one port.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StandInServers
{
	private final HttpServer m_server;
	private final Path m_data;

	// Binds 127.0.0.1:_port (0 = a free port) and starts serving the data folder _dataDir.
	public StandInServers( int _port, Path _dataDir ) throws IOException
	{
		m_data = _dataDir;
		m_server = HttpServer.create( new InetSocketAddress( "127.0.0.1", _port ), 0 );
		m_server.createContext( "/", this::handle );
		m_server.start();
	}

	public int port()
	{
		return m_server.getAddress().getPort();
	}

	public void stop()
	{
		m_server.stop( 0 );
	}

	private synchronized void handle( HttpExchange _ex ) throws IOException
	{
		try
		{
			String path = _ex.getRequestURI().getPath();
			String method = _ex.getRequestMethod();
			if( method.equals( "GET" ) && path.equals( "/eGOS_signature/version.txt" ) && Files.isRegularFile( m_data.resolve( "version.txt" ) ) )
				send( _ex, 200, "text/plain; charset=utf-8", Files.readAllBytes( m_data.resolve( "version.txt" ) ) );
			else if( method.equals( "POST" ) && path.endsWith( "/Users.awws" ) )
				soap( _ex, "Users" );
			else if( method.equals( "POST" ) && path.endsWith( "/EGOSSignature.awws" ) )
				soap( _ex, "EGOSSignature" );
			else
				send( _ex, 404, "text/plain; charset=utf-8", "Not found".getBytes( StandardCharsets.UTF_8 ) );
		}
		finally
		{
			_ex.close();
		}
	}

	private void soap( HttpExchange _ex, String _service ) throws IOException
	{
		String op = null;
		Map<String, String> params = new HashMap<>();
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware( true );
			dbf.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
			Element body = child( dbf.newDocumentBuilder().parse( _ex.getRequestBody() ).getDocumentElement(), "Body" );
			Element request = body == null ? null : child( body, null );
			if( request == null )
			{
				fault( _ex, "soap:Client", "No operation in request" );
				return;
			}
			op = request.getLocalName();
			for( Node n = request.getFirstChild(); n != null; n = n.getNextSibling() )
				if( n instanceof Element )
					params.put( n.getLocalName(), n.getTextContent() );
		}
		catch( Exception e )
		{
			fault( _ex, "soap:Client", "Unparsable request: " + e.getMessage() );
			return;
		}
		try
		{
			String result;
			if( _service.equals( "Users" ) && op.equals( "CheckFLEXLicence" ) )
				result = esc( params.getOrDefault( "sSiteNumber", "" ) + "::0" );
			else if( _service.equals( "EGOSSignature" ) && op.equals( "App_GetPatientsOnline" ) )
				result = patients();
			else if( _service.equals( "EGOSSignature" ) && op.equals( "App_SendSignatureOnline" ) )
				result = esc( signature( params.getOrDefault( "sGUID", "" ), params.getOrDefault( "sImage", "" ) ) );
			else
			{
				fault( _ex, "soap:Client", "Unknown operation: " + op );
				return;
			}
			String xml = "<" + op + "Response xmlns=\"urn:" + _service + "\"><" + op + "Result>" + result + "</" + op + "Result></" + op + "Response>";
			send( _ex, 200, "text/xml; charset=utf-8", envelope( xml ) );
		}
		catch( Exception e )
		{
			fault( _ex, "soap:Server", "Internal error in " + op + ": " + e );
		}
	}

	// The records of patients.csv: the header row (member names) first.
	private List<String[]> records() throws IOException
	{
		List<String[]> rows = new ArrayList<>();
		for( String line : Files.readAllLines( m_data.resolve( "patients.csv" ), StandardCharsets.UTF_8 ) )
			if( !line.isBlank() )
				rows.add( line.split( ",", -1 ) );
		return rows;
	}

	private String patients() throws IOException
	{
		List<String[]> rows = records();
		String[] header = rows.get( 0 );
		List<String> names = List.of( header );
		StringBuilder sb = new StringBuilder();
		for( String[] row : rows.subList( 1, rows.size() ) )
		{
			if( signed( row, names ) )
				continue;
			sb.append( "<STEGOSPatient>" );
			for( int i = 0; i < header.length; i++ )
				sb.append( '<' ).append( header[i] ).append( '>' ).append( esc( i < row.length ? row[i] : "" ) ).append( "</" ).append( header[i] ).append( '>' );
			sb.append( "</STEGOSPatient>" );
		}
		return sb.toString();
	}

	private boolean signed( String[] _row, List<String> _names )
	{
		int sig = _names.indexOf( "sigSignature" );
		if( sig >= 0 && sig < _row.length && !_row[sig].isEmpty() )
			return true;
		return Files.exists( m_data.resolve( "signatures" ).resolve( _row[_names.indexOf( "sigGUID" )] + ".jpg" ) );
	}

	private String signature( String _guid, String _image ) throws IOException
	{
		List<String[]> rows = records();
		int g = List.of( rows.get( 0 ) ).indexOf( "sigGUID" );
		boolean known = false;
		for( String[] row : rows.subList( 1, rows.size() ) )
			known |= !_guid.isEmpty() && g < row.length && row[g].equals( _guid );
		if( !known )
			return "Unknown GUID";
		byte[] jpeg;
		try
		{
			jpeg = Base64.getMimeDecoder().decode( _image );
		}
		catch( IllegalArgumentException e )
		{
			return "Invalid image";
		}
		if( jpeg.length < 3 || ( jpeg[0] & 0xFF ) != 0xFF || ( jpeg[1] & 0xFF ) != 0xD8 || ( jpeg[2] & 0xFF ) != 0xFF )
			return "Invalid image";
		Path dir = Files.createDirectories( m_data.resolve( "signatures" ) );
		Files.write( dir.resolve( _guid + ".jpg" ), jpeg );
		return "";
	}

	// The first child element of _parent with local name _name (any name if null).
	private static Element child( Element _parent, String _name )
	{
		for( Node n = _parent.getFirstChild(); n != null; n = n.getNextSibling() )
			if( n instanceof Element && ( _name == null || _name.equals( n.getLocalName() ) ) )
				return (Element) n;
		return null;
	}

	private static String esc( String _s )
	{
		return _s.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" );
	}

	private static byte[] envelope( String _body )
	{
		return ( "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + _body + "</soap:Body></soap:Envelope>" ).getBytes( StandardCharsets.UTF_8 );
	}

	private static void fault( HttpExchange _ex, String _code, String _text ) throws IOException
	{
		send( _ex, 500, "text/xml; charset=utf-8", envelope( "<soap:Fault><faultcode>" + _code + "</faultcode><faultstring>" + esc( _text ) + "</faultstring></soap:Fault>" ) );
	}

	private static void send( HttpExchange _ex, int _status, String _type, byte[] _bytes ) throws IOException
	{
		_ex.getResponseHeaders().set( "Content-Type", _type );
		_ex.sendResponseHeaders( _status, _bytes.length );
		try( OutputStream out = _ex.getResponseBody() )
		{
			out.write( _bytes );
		}
	}

	// args: [port (8088)] [data folder (stubs/data)]; runs until killed.
	public static void main( String[] args ) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt( args[0] ) : 8088;
		StandInServers servers = new StandInServers( port, Paths.get( args.length > 1 ? args[1] : "stubs/data" ) );
		String base = "http://127.0.0.1:" + servers.port();
		System.out.println( "Stand-in servers on " + base + "; run the app with stubs.hosts=users.example=" + base + ",signature.example=" + base + ",updates.example=" + base );
	}
}
