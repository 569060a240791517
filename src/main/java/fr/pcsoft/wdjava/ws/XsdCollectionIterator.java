package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.collection.a;

/**
 * Parcours (POUR TOUT) des éléments d'une collection XSD.
 */
class XsdCollectionIterator implements IWDParcours
{
	// Collection parcourue.
	private final a m_collection;
	// Variable de parcours (null : on renvoie l'élément).
	private final WDObjet m_variable;
	// Indice de l'élément courant (base 0).
	private long m_lIndice = -1;
	// Elément courant.
	private WDObjet m_courant = null;

	/**
	 * Only the collection and the loop variable are kept; the other arguments are ignored.
	 */
	XsdCollectionIterator( a _collection,
		 WDObjet _objet,
		 WDObjet _variable,
		 WDObjet _initCollectionIt,
		 WDObjet _initCollectionEx,
		 boolean _remove,
		 boolean _removePersistant )
	{
		m_collection = _collection;
		m_variable = _variable;
	}

	@Override
	public boolean testParcours()
	{
		// The index starts at -1, so the first test moves to 0. A null collection ends the loop at
		// once. The bound is read again on every step.
		if( m_collection == null || ++m_lIndice >= m_collection.e() )
			return false;
		m_courant = m_collection.a( m_lIndice );
		// With a loop variable each element is assigned into it; without one, getVariableParcours
		// returns the element itself.
		if( m_variable != null )
			m_variable.setValeur( m_courant );
		return true;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return m_variable != null ? m_variable : m_courant;
	}

	@Override
	public void finParcours()
	{
		// The last element is released when the loop ends.
		m_courant = null;
	}
}
