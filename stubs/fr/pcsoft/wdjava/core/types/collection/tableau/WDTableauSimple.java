// Stand-in for the framework runtime's array: a list of elements of one class, filled by copy from any collection.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

import java.lang.reflect.Constructor;

public class WDTableauSimple extends WDSerie
{
	private final Class<? extends WDObjet> classeElement;

	public WDTableauSimple( Class<? extends WDObjet> _classeElement )
	{
		classeElement = _classeElement;
	}

	// Assigning a collection copies each of its elements into a new element of this array's class.
	@Override
	public void setValeur( WDObjet _source )
	{
		elements.clear();
		IWDParcours parcours = WDParcoursFactory.pourTout( _source, null, null, null, null, 0, 0 );
		while( parcours.testParcours() )
		{
			try
			{
				Constructor<? extends WDObjet> constructeur = classeElement.getDeclaredConstructor();
				constructeur.setAccessible( true );
				WDObjet element = constructeur.newInstance();
				element.setValeur( parcours.getVariableParcours() );
				elements.add( element );
			}
			catch( ReflectiveOperationException e )
			{
				throw new IllegalStateException( e );
			}
		}
		parcours.finParcours();
	}
}
