// Stand-in plumbing: the stubs.hosts setting that the stand-ins' HTTP code applies to every URL it opens.
package standin;

public class StubHosts
{
	// stubs.hosts is HOST=BASEURL,HOST=BASEURL...: a request for https://HOST/path goes to BASEURL/path.
	public static String resolve( String _url )
	{
		String hosts = System.getProperty( "stubs.hosts", "" );
		for( String pair : hosts.split( "," ) )
		{
			int eq = pair.indexOf( '=' );
			if( eq <= 0 )
				continue;
			String prefix = "https://" + pair.substring( 0, eq ).trim();
			if( _url.startsWith( prefix + "/" ) || _url.equals( prefix ) )
				return pair.substring( eq + 1 ).trim().replaceAll( "/$", "" ) + _url.substring( prefix.length() );
		}
		return _url;
	}
}
