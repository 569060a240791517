// Stand-in for the framework runtime's walk over a collection (FOR EACH).
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

public interface IWDParcours
{
	// Moves to the next element; false when there is none.
	boolean testParcours();

	// The current element.
	WDObjet getVariableParcours();

	void finParcours();
}
