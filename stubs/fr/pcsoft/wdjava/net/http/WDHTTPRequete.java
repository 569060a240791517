// Stand-in for the framework runtime's HTTP request variable.
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDHTTPRequete extends WDObjet
{
	private String url = "";

	public String getURL()
	{
		return url;
	}

	@Override
	public void setProp( EWDPropriete _prop, WDObjet _valeur )
	{
		if( _prop == EWDPropriete.PROP_URL )
			url = _valeur.getString();
		else
			super.setProp( _prop, _valeur );
	}

}
