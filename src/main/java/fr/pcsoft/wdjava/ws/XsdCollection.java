package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.types.collection.a;
import fr.pcsoft.wdjava.ws.b.a.ElementDescription;
import fr.pcsoft.wdjava.ws.wsdl.NamedService;

/**
 * This is the base for XSD entities over repeated elements. Assigning another collection is left
 * to subclasses.
 */
abstract class XsdCollection extends WDWSEntiteXSD implements a
{
	/**
	 * Constructeur.<br>
	 */
	XsdCollection( NamedService _service,
												ElementDescription _type )
	{
		// The service and the element description are kept just as for a single entity.
		super( _service, _type );
	}

	/**
	 * Réalise l'affectation d'une autre collection à cet objet.<br>
	 * 
	 * @param _collection
	 */
	public abstract void a( a _collection );

}
