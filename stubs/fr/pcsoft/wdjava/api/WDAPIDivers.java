// Stand-in for the framework runtime's miscellaneous functions: the mouse position of the current event.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIDivers
{
	// MouseXPos: in the control.
	public static WDEntier4 sourisPosX()
	{
		return new WDEntier4( WDChamp.getSourisX() );
	}

	// MouseYPos: in the control.
	public static WDEntier4 sourisPosY()
	{
		return new WDEntier4( WDChamp.getSourisY() );
	}
}
