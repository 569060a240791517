// Stand-in for the framework runtime (not available): an XML qualified name, namespace and local part.
package fr.pcsoft.wdjava.xml;

/**
 * Holds an immutable namespace and local part, with null for either turned into an empty string;
 * equality and hashing use both parts.
 */
public class QName
{
	private final String namespaceURI;

	private final String localPart;

	public QName( String _localPart )
	{
		this( "", _localPart );
	}

	public QName( String _namespaceURI, String _localPart )
	{
		namespaceURI = _namespaceURI != null ? _namespaceURI : "";
		localPart = _localPart != null ? _localPart : "";
	}

	public String getNamespaceURI()
	{
		return namespaceURI;
	}

	public String getLocalPart()
	{
		return localPart;
	}

	@Override
	public boolean equals( Object _o )
	{
		return _o instanceof QName && namespaceURI.equals( ( (QName)_o ).namespaceURI ) && localPart.equals( ( (QName)_o ).localPart );
	}

	@Override
	public int hashCode()
	{
		return namespaceURI.hashCode() * 31 + localPart.hashCode();
	}

	@Override
	public String toString()
	{
		return namespaceURI.isEmpty() ? localPart : "{" + namespaceURI + "}" + localPart;
	}
}
