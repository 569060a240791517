/*
 * Looks up messages, portTypes and bindings by qualified name in the WsdlDefinitions it owns. The
 * by-name variants qualify a bare name with the definitions' target namespace first.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QName;

// A WSDL file and the definitions read from it (and from the files it imports).
public class WsdlDocument
{
	private String path = null;

	private final WsdlDefinitions definitions = new WsdlDefinitions();

	WsdlDocument()
	{
		// Gives the definitions a link back to this document, set once at construction.
		definitions.setDocument( this );
	}

	final void setPath( String path )
	{
		this.path = path;
	}

	final Messages findMessage( QName qname )
	{
		return definitions.findMessages( qname );
	}

	final Messages findMessageByName( String name )
	{
		// A bare name is found only in the target namespace. With target namespace "urn:a", "Foo"
		// is looked up as {urn:a}Foo, never in another namespace.
		return definitions.findMessages( new QName(definitions.getTargetNamespace(), name) );
	}

	final Operations findPortType( QName qname )
	{
		return definitions.findOperations( qname );
	}

	final Operations findPortType( String name )
	{
		return definitions.findOperations( new QName(definitions.getTargetNamespace(), name) );
	}

	final Binding findBinding( QName qname )
	{
		return definitions.findBinding( qname );
	}

	final Binding findBinding( String name )
	{
		return definitions.findBinding( new QName(definitions.getTargetNamespace(), name) );
	}

	public final String getPath()
	{
		return path;
	}

	public final WsdlDefinitions getDefinitions()
	{
		return definitions;
	}
}
