package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.types.collection.a;
import fr.pcsoft.wdjava.ws.b.a.ElementDescription;
import fr.pcsoft.wdjava.ws.wsdl.NamedService;

abstract class e extends WDWSEntiteXSD implements a
{
	/**
	 * Constructeur.<br>
	 */
	e( NamedService _type,
												ElementDescription _classType )
	{
		super( _type, _classType );
	}

	/**
	 * Réalise l'affectation d'une autre collection à cet objet.<br>
	 * 
	 * @param _collection
	 */
	public abstract void a( a _collection );

}
