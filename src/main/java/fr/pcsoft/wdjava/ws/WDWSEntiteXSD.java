package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ws.values.ValueBase;
import fr.pcsoft.wdjava.ws.values.b;
import fr.pcsoft.wdjava.ws.wsdl.NamedService;

/**
 * Entité XSD : un élément d'un service Web (requête, réponse, ou l'un de leurs membres).<br>
 * La valeur d'un membre est celle que l'élément parent contient : l'affecter modifie le parent.
 */
public class WDWSEntiteXSD extends WDObjet
{
	// Service auquel appartient l'entité.
	NamedService d;
	// Valeur de l'élément (null tant qu'elle n'est pas créée).
	b e;
	// Description de l'élément.
	private final fr.pcsoft.wdjava.ws.b.a.f m_type;

	/**
	 * Constructeur : un élément nommé d'après son type, dans le service _sWS.
	 */
	public WDWSEntiteXSD( String _sWS,
												String _sType )
	{
		this( new NamedService( _sWS ), new fr.pcsoft.wdjava.ws.b.a.f( _sType ) );
	}

	WDWSEntiteXSD( NamedService _service,
								 fr.pcsoft.wdjava.ws.b.a.f _type )
	{
		d = _service;
		m_type = _type;
	}

	/**
	 * Crée la valeur (vide) de l'élément.
	 */
	public void n()
	{
		e = m_type.i().f();
	}

	/**
	 * Renvoie la valeur de l'élément.
	 */
	public b q()
	{
		return e;
	}

	/**
	 * Renvoie la nature de l'élément.
	 */
	public fr.pcsoft.wdjava.ws.b.a.f o()
	{
		return m_type.i();
	}

	/**
	 * Renvoie le nom de l'élément.
	 */
	public String m()
	{
		return m_type.c();
	}

	/**
	 * Le membre de ce nom (sans tenir compte de la casse) : une entité, ou la collection XSD s'il est répété.
	 * Un membre absent est ajouté (vide) si _bAjouter, sinon on renvoie null.
	 */
	private WDWSEntiteXSD getMembre( String _sNom,
																	 boolean _bAjouter )
	{
		if( e == null )
			n();
		fr.pcsoft.wdjava.ws.a.h fils = (fr.pcsoft.wdjava.ws.a.h)e;
		int iIndice = fils.a( _sNom, 0, false );
		if( iIndice < 0 && !_bAjouter )
			return null;
		String sBalise = iIndice >= 0 ? fils.a( iIndice ).getBalise() : _sNom;
		fr.pcsoft.wdjava.ws.b.a.f type = new fr.pcsoft.wdjava.ws.b.a.f( sBalise );
		if( fils.a( sBalise, true ) > 1 )
			return new f( this, d, type, type );

		WDWSEntiteXSD membre = new WDWSEntiteXSD( d, type );
		if( iIndice >= 0 )
			membre.e = fils.a( iIndice );
		else
		{
			membre.n();
			fils.a( membre.e );
		}
		return membre;
	}

	@Override
	public WDObjet get( String _sMembre )
	{
		return getMembre( _sMembre, true );
	}

	/**
	 * Renvoie le membre de ce nom s'il est présent, null sinon.
	 */
	public WDObjet getElement( String _sNom,
														 boolean _bPositionnerCurseur )
	{
		return getMembre( _sNom, false );
	}

	/**
	 * Un élément non répété est une collection d'au plus un élément : [1] est l'élément lui-même.
	 */
	@Override
	public WDObjet get( int _iIndice )
	{
		if( _iIndice != 1 || !isPresent() )
			WDErreurManager.a( d + "." + getNomType() + ": no element " + _iIndice );
		return this;
	}

	@Override
	public WDEntier4 getOccurrence()
	{
		return new WDEntier4( isPresent() ? 1 : 0 );
	}

	// L'élément est présent : il a une valeur non vide.
	private boolean isPresent()
	{
		return e != null && !e.e();
	}

	// La valeur simple de l'élément pour le runtime, null s'il n'en a pas.
	private WDObjet getValeurSimple()
	{
		ValueBase valeur = e != null ? e.getValeurXSD() : null;
		return valeur != null ? valeur.toWDObjet() : null;
	}

	@Override
	public WDObjet getProp( EWDPropriete _prop )
	{
		switch( EntityPropertyMap.properties[_prop.ordinal()] )
		{
			case 1:
				return new WDBooleen( isPresent() );
			case 2:
				return new WDChaineU( getNomType() );
			case 3:
				return getOccurrence();
			default:
				if( _prop != EWDPropriete.PROP_VALEUR )
					return super.getProp( _prop );
				WDObjet valeur = getValeurSimple();
				return valeur != null ? valeur : ( isPresent() ? this : new WDChaineU() );
		}
	}

	/**
	 * Affecte l'élément : copie d'une autre entité (une réponse par exemple) ou valeur simple.
	 */
	@Override
	public void setValeur( WDObjet _valeur )
	{
		if( e == null )
			n();
		e.a( _valeur );
	}

	@Override
	public String getString()
	{
		WDObjet valeur = getValeurSimple();
		return valeur != null ? valeur.getString() : "";
	}

	@Override
	public long getLong()
	{
		WDObjet valeur = getValeurSimple();
		return valeur != null ? valeur.getLong() : 0;
	}

	@Override
	public double getDouble()
	{
		WDObjet valeur = getValeurSimple();
		return valeur != null ? valeur.getDouble() : 0;
	}

	@Override
	public boolean isNumerique()
	{
		WDObjet valeur = getValeurSimple();
		return valeur != null && valeur.isNumerique();
	}

	@Override
	public String getNomType()
	{
		return m();
	}

	@Override
	public void release()
	{
		e = null;
	}
}
