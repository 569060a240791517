package fr.pcsoft.wdjava.ws.wsdl.schema;

// The complex content of a complex type: an extension or a restriction of a base type.
public class ContentModel
{
	private Derivation extension = null;

	private Derivation restriction = null;

	public final Derivation getExtension()
	{
		// Created on demand, so calling this makes hasExtension() true.
		if( extension == null )
		{
			extension = new Derivation();
		}
		return extension;
	}

	public final Derivation getRestriction()
	{
		// Created on demand, so calling this makes hasRestriction() true.
		if( restriction == null )
		{
			restriction = new Derivation();
		}
		return restriction;
	}

	final boolean hasExtension()
	{
		return extension != null;
	}

	final boolean hasRestriction()
	{
		return restriction != null;
	}
}
