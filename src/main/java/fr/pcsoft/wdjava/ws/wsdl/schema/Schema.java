/*
 * Keeps a schema's named types and top-level elements in two maps keyed by qualified name, for
 * findType and findElement. The owner TypeMappings is what ComplexType.complete asks to resolve a
 * base type. Keys take the target namespace current when an item is added, so setTargetNamespace
 * must come first.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.wsdl.TypeMappings;
import fr.pcsoft.wdjava.xml.QName;

import java.util.HashMap;
import java.util.Map;

// An XML schema: its named types and its top-level elements.
public class Schema
{
	private TypeMappings owner = null;

	// where it was read from
	private String location = null;

	private String targetNamespace = "";

	private String elementForm = null;

	private Map<QName,SchemaType> types = new HashMap<QName,SchemaType>();

	private Map<QName,SchemaElement> elements = new HashMap<QName,SchemaElement>();

	public Schema( String location )
	{
		this.location = location;
	}

	public final void setOwner( TypeMappings owner )
	{
		this.owner = owner;
	}

	final TypeMappings getOwner()
	{
		return owner;
	}

	public final void setTargetNamespace( String ns )
	{
		targetNamespace = ns != null ? ns : "";
	}

	public final String getTargetNamespace()
	{
		return targetNamespace;
	}

	public final void setElementForm( String form )
	{
		elementForm = form;
	}

	/**
	 * An anonymous or unnamed type is still built and returned, but never registered, so findType
	 * cannot reach it. A second type with the same name replaces the first in the map.
	 */
	private final <T extends SchemaType> T addType( T type, String name, boolean anonymous )
	{
		if( !anonymous && name != null )
		{
			// Key example: with namespace "urn:a" and name "Addr", the type is stored under
			// {urn:a}Addr.
			types.put( new QName(targetNamespace, name), type );
		}
		return type;
	}

	public final SimpleType addSimpleType( String name, boolean anonymous )
	{
		return addType( new SimpleType(this, name), name, anonymous );
	}

	public final ComplexType addComplexType( String name, boolean anonymous )
	{
		return addType( new ComplexType(this, name), name, anonymous );
	}

	// only top-level elements can be found by name
	public final SchemaElement addElement( String name, boolean topLevel )
	{
		SchemaElement element = new SchemaElement( this, name );
		// A local element is returned to its parent but kept out of the map, and a duplicate
		// top-level name replaces the earlier one.
		if( topLevel && name != null )
		{
			elements.put( new QName(targetNamespace, name), element );
		}
		return element;
	}

	public final SchemaType findType( QName qname )
	{
		// Gives null for a name not registered, for example an anonymous type.
		return types.get( qname );
	}

	public final SchemaElement findElement( QName qname )
	{
		return elements.get( qname );
	}

	/**
	 * Resets every registered item, so each drops its link to this schema, then empties both maps.
	 * Location, target namespace and element form stay set.
	 */
	public void reset()
	{
		owner = null;
		for( SchemaType type : types.values() )
		{
			type.reset();
		}
		for( SchemaElement element : elements.values() )
		{
			element.reset();
		}
		types.clear();
		elements.clear();
	}
}
