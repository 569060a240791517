// Stand-in for the framework runtime's list of values ([a, b, ...]); 1-based, grows on add.
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WDSerie extends WDObjet
{
	protected final List<WDObjet> elements = new ArrayList<WDObjet>();

	public WDSerie()
	{
	}

	public WDSerie( WDObjet[] _elements )
	{
		elements.addAll( Arrays.asList( _elements ) );
	}

	public void ajoute( WDObjet _element )
	{
		elements.add( _element );
	}

	@Override
	public WDObjet get( int _indice )
	{
		if( _indice < 1 || _indice > elements.size() )
			WDErreurManager.a( "Subscript " + _indice + " out of bounds (1 to " + elements.size() + ")" );
		return elements.get( _indice - 1 );
	}

	@Override
	public WDEntier4 getOccurrence()
	{
		return new WDEntier4( elements.size() );
	}

	@Override
	public String getString()
	{
		return elements.toString();
	}
}
