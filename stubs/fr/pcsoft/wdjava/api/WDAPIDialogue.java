// Stand-in for the framework runtime's dialog functions: handed to the host.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

import standin.Host;

public class WDAPIDialogue
{
	// Dialog: the number (from 1) of the chosen button, 0 for none.
	public static WDEntier4 dialogue( String _message, WDSerie _boutons )
	{
		String[] libelles = new String[_boutons.getOccurrence().getInt()];
		for( int i = 0; i < libelles.length; i++ )
			libelles[i] = _boutons.get( i + 1 ).getString();
		return new WDEntier4( Host.get().dialogue( _message, libelles ) );
	}

	// Error: one line; ErrorInfo gives it back.
	public static void erreur( String _message )
	{
		WDErreurManager.setDernierMessage( _message );
		Host.get().afficher( "error: " + _message );
	}
}
