// Stand-in for the framework runtime's HTTP response variable.
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

public class WDHTTPReponse extends WDObjet
{
	private byte[] contenu = new byte[0];

	public WDHTTPReponse()
	{
	}

	public WDHTTPReponse( byte[] _contenu )
	{
		contenu = _contenu;
	}

	@Override
	public WDObjet getProp( EWDPropriete _prop )
	{
		return _prop == EWDPropriete.PROP_CONTENU ? new WDChaineA( contenu ) : super.getProp( _prop );
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		WDHTTPReponse autre = _valeur.checkType( WDHTTPReponse.class );
		contenu = autre != null ? autre.contenu : new byte[0];
	}
}
