package fr.pcsoft.wdjava.ws.b.a;

import fr.pcsoft.wdjava.ws.a.h;
import fr.pcsoft.wdjava.ws.values.b;

/**
 * Description d'un élément XSD : sa balise.<br>
 * Sans WSDL lu, la balise fait aussi le type : la description est sa propre nature (i()).
 */
public class f
{
	// Balise de l'élément.
	private final String m_sBalise;

	public f( String _sBalise )
	{
		m_sBalise = _sBalise;
	}

	/**
	 * Renvoie la balise.
	 */
	public String c()
	{
		return m_sBalise;
	}

	/**
	 * Renvoie la nature de l'élément.
	 */
	public f i()
	{
		return this;
	}

	/**
	 * Crée une valeur vide de cette nature.
	 */
	public b f()
	{
		h valeur = new h();
		valeur.a( m_sBalise );
		return valeur;
	}

	/**
	 * Indique si une valeur de cette nature peut tenir lieu de l'autre (même balise).
	 */
	public boolean a( f _autre )
	{
		return _autre != null && m_sBalise.equalsIgnoreCase( _autre.m_sBalise );
	}
}
