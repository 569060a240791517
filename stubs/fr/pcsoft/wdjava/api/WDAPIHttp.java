// Stand-in for the framework runtime's HTTP functions: a real request, through the stubs.hosts setting.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WDAPIHttp
{
	// HTTPSend: the response; ErreurDetectee tells whether the request failed.
	public static WDObjet HTTPEnvoie( WDObjet _requete )
	{
		String url = standin.StubHosts.resolve( _requete.checkType( WDHTTPRequete.class ).getURL() );
		try( InputStream in = new URL( url ).openStream() )
		{
			WDHTTPReponse reponse = new WDHTTPReponse( in.readAllBytes() );
			WDObjet.ErreurDetectee = new WDBooleen( false );
			return reponse;
		}
		catch( IOException e )
		{
			WDObjet.ErreurDetectee = new WDBooleen( true );
			return new WDHTTPReponse();
		}
	}
}
