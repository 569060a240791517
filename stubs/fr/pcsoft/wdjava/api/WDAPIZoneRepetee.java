// Stand-in for the framework runtime's looper functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class WDAPIZoneRepetee
{
	// LooperAddLine: the new row's number, from 1.
	public static WDObjet zoneRepeteeAjouteLigne( WDZoneRepetee _zr )
	{
		return new WDEntier4( _zr.ajouteLigne() );
	}

	public static void zoneRepeteeSupprimeTout( WDZoneRepetee _zr )
	{
		_zr.supprimeTout();
	}

	// LooperSelect: the selected row, 0 when none.
	public static WDObjet zoneRepeteeSelect( WDZoneRepetee _zr )
	{
		return new WDEntier4( _zr.getSelection() );
	}

	public static void zoneRepeteeRafraichissementVisible( WDZoneRepetee _zr, boolean _visible ) { }
}
