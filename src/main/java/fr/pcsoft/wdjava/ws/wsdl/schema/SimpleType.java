/*
 * A simple type, holding the qualified name of the type it refers to.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.xml.QName;

public class SimpleType extends SchemaType
{
	private QName type = null;

	SimpleType( Schema schema, String name )
	{
		super( schema, name );
	}

	public final void setType( QName type )
	{
		this.type = type;
	}
}
