// Stand-in for the framework runtime's FOR EACH: walks an array, or a collection through its own walk.
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.a;

public class WDParcoursFactory
{
	public static WDObjet creerVariableParcours( WDObjet _collection )
	{
		return null;
	}

	public static IWDParcours pourTout( WDObjet _collection, WDObjet _variable, WDObjet _p1, WDObjet _p2, WDObjet _p3, int _sens, int _mode )
	{
		a collection = _collection.checkType( a.class );
		if( collection != null )
			return collection.a( _variable, null, null, null, false, false );
		return new IWDParcours()
		{
			private int indice = 0;

			public boolean testParcours()
			{
				return ++indice <= _collection.getOccurrence().getInt();
			}

			public WDObjet getVariableParcours()
			{
				return _collection.get( indice );
			}

			public void finParcours()
			{
			}
		};
	}
}
