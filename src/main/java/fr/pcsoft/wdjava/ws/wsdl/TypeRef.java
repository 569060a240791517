package fr.pcsoft.wdjava.ws.wsdl;

// A named reference to a type.
public class TypeRef
{
	private String name = "";

	public TypeRef( String name )
	{
		setName( name );
	}

	final void setName( String name )
	{
		// null is stored as "", so getName() never returns null.
		this.name = name != null ? name : "";
	}

	public String getName()
	{
		return name;
	}
}
