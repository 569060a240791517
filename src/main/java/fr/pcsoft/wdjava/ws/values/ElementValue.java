package fr.pcsoft.wdjava.ws.values;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;

/**
 * Valeur d'un élément XSD : sa balise et sa valeur simple ; la classe fille fr.pcsoft.wdjava.ws.a.ComplexValue y ajoute les
 * éléments fils.<br>
 * C'est un WDObjet : on affecte une valeur à une autre par affecte(WDObjet), comme une valeur du runtime ou une entité.
 */
public abstract class ElementValue extends WDObjet
{
	// Balise de l'élément.
	private String m_sBalise = "";
	// Valeur simple (null si l'élément n'en a pas).
	private ValueBase m_valeur = null;

	/**
	 * Fixe la balise de l'élément.
	 */
	public void setBalise( String _sBalise )
	{
		m_sBalise = _sBalise;
	}

	public String getBalise()
	{
		return m_sBalise;
	}

	public ValueBase getValeurXSD()
	{
		return m_valeur;
	}

	public void setValeurXSD( ValueBase _valeur )
	{
		m_valeur = _valeur;
	}

	/**
	 * Copie complète de la valeur (balise, valeur simple et fils).
	 */
	public abstract ElementValue copie();

	/**
	 * Indique si la valeur est vide : ni valeur simple, ni fils non vide.
	 */
	public boolean isVide()
	{
		// Only the simple value counts here. ComplexValue also checks its children.
		return m_valeur == null;
	}

	/**
	 * Affecte la valeur : copie d'une autre valeur ou d'une entité, sinon valeur simple selon le type du runtime.
	 * La balise est conservée.
	 */
	public void affecte( WDObjet _source )
	{
		ElementValue source = null;
		if( _source instanceof ElementValue )
			source = ( (ElementValue)_source ).copie();
		else
		{
			// An entity brings a copy of its value. An entity with no value leaves this one
			// emptied.
			WDWSEntiteXSD entite = _source.checkType( WDWSEntiteXSD.class );
			if( entite != null && entite.getValeur() != null )
				source = entite.getValeur().copie();
			else if( entite == null )
			{
				// The tag is kept, and only the content is replaced.
				vider();
				m_valeur = creerValeur( _source );
				return;
			}
		}
		// Emptied before prendre(), so children are replaced instead of added after the old ones.
		vider();
		if( source != null )
			prendre( source );
	}

	/**
	 * Vide la valeur.
	 */
	protected void vider()
	{
		m_valeur = null;
	}

	/**
	 * Reprend le contenu d'une copie.
	 */
	protected void prendre( ElementValue _copie )
	{
		// Shares the simple value. In affecte() the source is always a fresh copy.
		m_valeur = _copie.m_valeur;
	}

	/**
	 * Valeur simple d'une valeur du runtime, de la classe que son type demande.
	 */
	private static ValueBase creerValeur( WDObjet _valeur )
	{
		ValueBase valeur;
		// Integers, durations, dates and date-times get their own class. Anything else is kept as
		// text.
		if( _valeur instanceof WDEntier4 )
			valeur = new IntValue();
		else if( _valeur instanceof WDEntier8 )
			valeur = new LongValue();
		else if( _valeur instanceof WDDuree )
			valeur = new DurationValue();
		else if( _valeur instanceof WDDateHeure )
			valeur = new DateTimeValue();
		else if( _valeur instanceof WDDate )
			valeur = new DateValue();
		else
			valeur = new StringValue();
		valeur.setFromWDObjet( _valeur );
		return valeur;
	}
}
