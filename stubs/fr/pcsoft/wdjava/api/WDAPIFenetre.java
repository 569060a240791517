// Stand-in for the framework runtime's window functions: opening a registered window by name, closing one.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIFenetre
{
	// Open: the project's window of that name, with its parameters.
	public static void ouvre( String _nomFenetre, WDObjet... _parametres )
	{
		WDFenetre fenetre = WDProjet.getInstance() != null ? WDProjet.getInstance().getFenetre( _nomFenetre ) : null;
		if( fenetre == null )
			WDErreurManager.a( "Window " + _nomFenetre + " doesn't exist" );
		fenetre.ouvrir( _parametres );
	}

	// Close.
	public static void ferme( WDFenetre _fenetre )
	{
		_fenetre.fermer();
	}
}
