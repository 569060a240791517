// Stand-in for the framework runtime's Android activity that hosts a window.
package fr.pcsoft.wdjava.ui.activite;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite
{
	protected abstract WDFenetre getFenetre();

	// The runtime's way to the window that this activity hosts.
	public WDFenetre getFenetreActivite()
	{
		return getFenetre();
	}
}
