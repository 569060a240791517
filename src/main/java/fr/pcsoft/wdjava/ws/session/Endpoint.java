package fr.pcsoft.wdjava.ws.session;

import fr.pcsoft.wdjava.ws.values.ValueDescriptor;
import fr.pcsoft.wdjava.xml.QName;

/**
 * The Interface Endpoint.
 */
public interface Endpoint {

	/**
	 * Matches.
	 * 
	 * @param o
	 *            valeur à comparer avec le endpoint courant
	 * @return true si c'est le même endpoint
	 */
	public boolean matches(Endpoint o);

	/**
	 * Retourne le nom du endpoint.
	 * 
	 * @return le nom du endpoint
	 */
	public String getName();

	/**
	 * Is root.
	 * 
	 * @return true si le endpoint est la racine.
	 */
	public boolean isRoot();

	/**
	 * Retourne le nom qualifié XML du endpoint.
	 * 
	 * @return le nom qualifié XML du endpoint.
	 */
	public QName toXml();

	/**
	 * Retourne le Handler du endpoint.
	 * 
	 * @return le Handler du endpoint.
	 */
	public ValueDescriptor getHandler();

	/**
	 * Indique si le endpoint est actif.
	 * 
	 * @return true si le endpoint est actif.
	 */
	public boolean isActive();
}
