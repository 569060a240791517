/*
 * Base for WSDL parts that have a qualified name. It keeps a link to the owning WsdlDefinitions,
 * through which getService and getDocument are resolved.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public abstract class WsdlComponent implements WsdlElement
{
	private WsdlDefinitions definitions = null;

	private fr.pcsoft.wdjava.xml.QName qualifiedName = null;

	private boolean undefined = false;
	
	public WsdlComponent( fr.pcsoft.wdjava.xml.QName qname )
	{
		qualifiedName = qname;
	}

	@Override
	public WsdlService getService()
	{
		// setDefinitions must run first; without it this throws NullPointerException, and so does
		// getDocument.
		return definitions.getService();
	}
	
	final void setDefinitions( WsdlDefinitions def )
	{
		definitions = def;
	}

	// A component that is referred to before it is declared
	final void setUndefined( boolean undefined )
	{
		this.undefined = undefined;
	}

	public final WsdlDocument getDocument()
	{
		return definitions.getDocument();
	}

	
	@Override
	public void reset()
	{
		// Subclasses call this first from their own reset; the undefined flag is left as it is.
		definitions = null;
		qualifiedName = null;
	}

	
	public WsdlDefinitions getDefinitions()
	{
		return definitions;
	}

	public final fr.pcsoft.wdjava.xml.QName getQName()
	{
		return qualifiedName;
	}
	
}
