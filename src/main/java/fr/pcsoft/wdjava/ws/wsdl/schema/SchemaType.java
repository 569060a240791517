/*
 * A named type in a schema, whether simple or complex.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

public abstract class SchemaType extends SchemaItem
{
	SchemaType( Schema schema, String name )
	{
		super( schema, name );
	}
}
