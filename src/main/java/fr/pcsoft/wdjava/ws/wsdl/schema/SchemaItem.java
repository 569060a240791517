/*
 * The base of schema declarations: the schema that holds them and a name that is never null.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

// A named declaration of a schema.
public abstract class SchemaItem
{
	private Schema schema = null;

	private String name = "";

	SchemaItem( Schema schema, String name )
	{
		this.schema = schema;
		// A null name is stored as "".
		this.name = name != null ? name : "";
	}

	void reset()
	{
		// After this, getSchema gives null, which makes ComplexType.complete return without
		// resolving.
		schema = null;
	}

	public final Schema getSchema()
	{
		return schema;
	}
}
