/*
 * Holds the base, attributes and elements of an extension or restriction.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.xml.QName;

import java.util.LinkedList;

// An extension or a restriction of a base type.
public class Derivation implements ElementContainer
{
	private QName base = null;

	private final AttributeMap attributes = new AttributeMap();

	/**
	 * Package-private so that ComplexType.complete can copy these elements into the derived type.
	 */
	final LinkedList<SchemaElement> elements = new LinkedList<SchemaElement>();

	public final void setBase( QName base )
	{
		this.base = base;
	}

	final QName getBase()
	{
		return base;
	}

	public final AttributeMap getAttributes()
	{
		return attributes;
	}

	@Override
	public void addElement( SchemaElement element )
	{
		elements.add( element );
	}
}
