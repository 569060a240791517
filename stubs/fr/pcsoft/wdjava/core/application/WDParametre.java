// Stand-in for the framework runtime's parameter handling: converts a parameter to the type its code names.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class WDParametre
{
	// Type codes: 8 an integer, 16 a text; anything else is taken as it is.
	public static WDObjet traiterParametre( WDObjet _valeur, int _indice, boolean _local, int _type )
	{
		WDObjet res = _type == 8 ? new WDEntier4() : _type == 16 ? new WDChaineU() : null;
		if( res == null || _valeur == null )
			return _valeur;
		res.setValeur( _valeur );
		return res;
	}

	// Type 36, an array of the given class: an array is taken as it is, any other collection is copied into one.
	public static WDObjet traiterParametreTableau( WDObjet _valeur, int _indice, boolean _local, int[] _dimensions, int _type, Class<? extends WDObjet> _classe )
	{
		if( _valeur == null || _type != 36 || _valeur instanceof WDTableauSimple )
			return _valeur;
		WDTableauSimple tableau = new WDTableauSimple( _classe );
		tableau.setValeur( _valeur );
		return tableau;
	}
}
