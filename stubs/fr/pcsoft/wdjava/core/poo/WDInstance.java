// Stand-in for the framework runtime's reference to an object: hands every use to the object it wraps.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet
{
	private final WDObjet objet;

	public WDInstance( WDObjet _objet )
	{
		objet = _objet;
	}

	@Override
	public WDObjet get( String _membre )
	{
		return objet.get( _membre );
	}

	@Override
	public WDObjet getProp( EWDPropriete _prop )
	{
		return objet.getProp( _prop );
	}

	@Override
	public void setProp( EWDPropriete _prop, WDObjet _valeur )
	{
		objet.setProp( _prop, _valeur );
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		WDObjet source = _valeur instanceof WDInstance ? ( (WDInstance)_valeur ).objet : _valeur;
		objet.setValeur( source );
	}

	@Override
	public <T> T checkType( Class<T> _classe )
	{
		return objet.checkType( _classe );
	}

	@Override
	public String getString()
	{
		return objet.getString();
	}
}
