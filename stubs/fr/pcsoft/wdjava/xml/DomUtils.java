// Stand-in for the framework runtime (not available): namespace-aware DOM helpers.
package fr.pcsoft.wdjava.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DomUtils
{
	public static DocumentBuilder getDocumentBuilder() throws XmlException
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware( true );
			return factory.newDocumentBuilder();
		}
		catch( Exception e )
		{
			throw new XmlException( e.getMessage(), e.toString() );
		}
	}

	// A name with a scheme (http://...) is read as a URL, any other as a file path.
	public static Document parse( DocumentBuilder _builder, String _fileName ) throws XmlException
	{
		try
		{
			return _fileName.indexOf( "://" ) > 0 ? _builder.parse( _fileName ) : _builder.parse( new File( _fileName ) );
		}
		catch( Exception e )
		{
			throw new XmlException( e.getMessage(), e.toString() );
		}
	}

	public static <T extends Node> T getFirstChild( Node _node, Class<T> _clazz )
	{
		return nextOf( _node.getFirstChild(), _clazz );
	}

	public static <T extends Node> T getNextSibling( Node _node, Class<T> _clazz )
	{
		return nextOf( _node.getNextSibling(), _clazz );
	}

	private static <T extends Node> T nextOf( Node _node, Class<T> _clazz )
	{
		while( _node != null && !_clazz.isInstance( _node ) )
		{
			_node = _node.getNextSibling();
		}
		return _clazz.cast( _node );
	}

	public static QName getQName( Node _node )
	{
		return new QName( _node.getNamespaceURI(), _node.getLocalName() != null ? _node.getLocalName() : _node.getNodeName() );
	}

	// The attribute's value, null when the element has no such attribute.
	public static String getAttribute( String _name, String _namespaceURI, Element _element )
	{
		Attr attr = _element.getAttributeNodeNS( _namespaceURI, _name );
		return attr != null ? attr.getValue() : null;
	}

	// Reads a prefix:local value; the prefix is resolved against the element's namespace declarations,
	// a value with no prefix takes the default namespace, else _defaultNs. Null when the attribute is absent.
	public static QName getQNameAttribute( Element _element, String _name, String _defaultNs, String _attrNs )
	{
		String value = getAttribute( _name, _attrNs, _element );
		if( value == null )
		{
			return null;
		}
		int colon = value.indexOf( ':' );
		if( colon < 0 )
		{
			String ns = _element.lookupNamespaceURI( null );
			return new QName( ns != null ? ns : _defaultNs, value );
		}
		return new QName( _element.lookupNamespaceURI( value.substring( 0, colon ) ), value.substring( colon + 1 ) );
	}
}
