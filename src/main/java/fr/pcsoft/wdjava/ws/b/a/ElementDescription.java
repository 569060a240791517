package fr.pcsoft.wdjava.ws.b.a;

import fr.pcsoft.wdjava.ws.a.ComplexValue;
import fr.pcsoft.wdjava.ws.values.ElementValue;

/**
 * Description d'un élément XSD : sa balise.<br>
 * Sans WSDL lu, la balise fait aussi le type : la description est sa propre nature (getNature()).
 */
public class ElementDescription
{
	// Balise de l'élément.
	private final String m_sBalise;

	public ElementDescription( String _sBalise )
	{
		m_sBalise = _sBalise;
	}

	/**
	 * Renvoie la balise.
	 */
	public String getBalise()
	{
		return m_sBalise;
	}

	/**
	 * Renvoie la nature de l'élément.
	 */
	public ElementDescription getNature()
	{
		// With no WSDL read, the tag is also the type, so the description is its own nature.
		return this;
	}

	/**
	 * Crée une valeur vide de cette nature.
	 */
	public ElementValue creerValeur()
	{
		// The new value has the tag but no simple value and no children, so isVide() is true.
		ComplexValue valeur = new ComplexValue();
		valeur.setBalise( m_sBalise );
		return valeur;
	}

	/**
	 * Indique si une valeur de cette nature peut tenir lieu de l'autre (même balise).
	 */
	public boolean isCompatible( ElementDescription _autre )
	{
		// null is never compatible. Tags compare ignoring case, as in child searches.
		return _autre != null && m_sBalise.equalsIgnoreCase( _autre.m_sBalise );
	}
}
