package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ws.a.ComplexValue;
import fr.pcsoft.wdjava.ws.values.ValueBase;
import fr.pcsoft.wdjava.ws.b.a.ElementDescription;
import fr.pcsoft.wdjava.ws.values.ElementValue;
import fr.pcsoft.wdjava.ws.wsdl.NamedService;

/**
 * Entité XSD : un élément d'un service Web (requête, réponse, ou l'un de leurs membres).<br>
 * La valeur d'un membre est celle que l'élément parent contient : l'affecter modifie le parent.
 */
public class WDWSEntiteXSD extends WDObjet
{
	// Service auquel appartient l'entité.
	NamedService m_service;
	// Valeur de l'élément (null tant qu'elle n'est pas créée).
	ElementValue m_valeur;
	// Description de l'élément.
	private final ElementDescription m_type;

	/**
	 * Constructeur : un élément nommé d'après son type, dans le service _sWS.
	 */
	public WDWSEntiteXSD( String _sWS,
												String _sType )
	{
		// A new entity has no value; it is created on the first member access or assignment.
		this( new NamedService( _sWS ), new ElementDescription( _sType ) );
	}

	WDWSEntiteXSD( NamedService _service,
								 ElementDescription _type )
	{
		m_service = _service;
		m_type = _type;
	}

	/**
	 * Crée la valeur (vide) de l'élément.
	 */
	public void creerValeur()
	{
		// The kind of value created follows the nature of the element's description.
		m_valeur = m_type.getNature().creerValeur();
	}

	/**
	 * Renvoie la valeur de l'élément.
	 */
	public ElementValue getValeur()
	{
		return m_valeur;
	}

	/**
	 * Renvoie la nature de l'élément.
	 */
	public ElementDescription getNature()
	{
		return m_type.getNature();
	}

	/**
	 * Renvoie le nom de l'élément.
	 */
	public String getNom()
	{
		return m_type.getBalise();
	}

	/**
	 * Le membre de ce nom (sans tenir compte de la casse) : une entité, ou la collection XSD s'il est répété.
	 * Un membre absent est ajouté (vide) si _bAjouter, sinon on renvoie null.
	 */
	private WDWSEntiteXSD getMembre( String _sNom,
																	 boolean _bAjouter )
	{
		// The own value is created first so that a member can be looked up on, or added to, a
		// fresh entity.
		if( m_valeur == null )
			creerValeur();
		ComplexValue fils = (ComplexValue)m_valeur;
		int iIndice = fils.chercheFils( _sNom, 0, false );
		if( iIndice < 0 && !_bAjouter )
			return null;
		// The tag is kept as the child stores it, since the lookup ignores case.
		String sBalise = iIndice >= 0 ? fils.getFils( iIndice ).getBalise() : _sNom;
		ElementDescription type = new ElementDescription( sBalise );
		// Two or more children with this tag give a collection over this entity; one or none gives
		// a single entity.
		if( fils.compteFils( sBalise, true ) > 1 )
			return new XsdMemberCollection( this, m_service, type, type );

		WDWSEntiteXSD membre = new WDWSEntiteXSD( m_service, type );
		// The member shares the parent's child value, so assigning to it changes the parent. A new
		// member is appended to the parent.
		if( iIndice >= 0 )
			membre.m_valeur = fils.getFils( iIndice );
		else
		{
			membre.creerValeur();
			fils.ajouteFils( membre.m_valeur );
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
		// _bPositionnerCurseur is not used here.
		return getMembre( _sNom, false );
	}

	/**
	 * Un élément non répété est une collection d'au plus un élément : [1] est l'élément lui-même.
	 */
	@Override
	public WDObjet get( int _iIndice )
	{
		// Only index 1 of a present element is valid. Any other index reports an error, yet this
		// entity is still returned.
		if( _iIndice != 1 || !isPresent() )
			WDErreurManager.a( m_service + "." + getNomType() + ": no element " + _iIndice );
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
		return m_valeur != null && !m_valeur.isVide();
	}

	// La valeur simple de l'élément pour le runtime, null s'il n'en a pas.
	private WDObjet getValeurSimple()
	{
		ValueBase valeur = m_valeur != null ? m_valeur.getValeurXSD() : null;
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
				// For ..Valeur the simple value comes first. A present complex element returns
				// itself; anything else returns an empty string.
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
		if( m_valeur == null )
			creerValeur();
		m_valeur.affecte( _valeur );
	}

	@Override
	public String getString()
	{
		// For a complex or missing value the accessors fall back to "", 0 and false.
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
		return getNom();
	}

	@Override
	public void release()
	{
		m_valeur = null;
	}
}
