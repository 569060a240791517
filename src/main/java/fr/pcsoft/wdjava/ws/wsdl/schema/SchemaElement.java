/*
 * An element declaration: a named type or an inline one, whether it is nillable, its occurrence
 * bounds and its attributes.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.xml.QName;

import java.util.Map;

public class SchemaElement extends SchemaItem
{
	private QName type = null;

	// the type declared inside the element, when it refers to none
	private SchemaType inlineType = null;

	private boolean nillable = false;

	/**
	 * Both bounds default to 1, meaning exactly one occurrence.
	 */
	private int minOccurs = 1;

	// -1: unbounded
	private int maxOccurs = 1;

	private Map<QName,QName> attributes = null;

	SchemaElement( Schema schema, String name )
	{
		super( schema, name );
	}

	public final void setType( QName type )
	{
		this.type = type;
	}

	public final QName getType()
	{
		return type;
	}

	public final void setInlineType( SchemaType type )
	{
		inlineType = type;
	}

	public final void setNillable( boolean nillable )
	{
		this.nillable = nillable;
	}

	public final void setMinOccurs( int min )
	{
		minOccurs = min;
	}

	public final void setMaxOccurs( int max )
	{
		maxOccurs = max;
	}

	public final void setAttributes( Map<QName,QName> attributes )
	{
		// The map is kept as given, so later changes to it show through here.
		this.attributes = attributes;
	}
}
