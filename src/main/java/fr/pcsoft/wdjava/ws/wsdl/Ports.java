/*
 * Ordered list of Port objects under one qualified name, with a wrapped flag. createPort attaches
 * each new port to this owner before adding it.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import java.util.Iterator;
import java.util.LinkedList;

public class Ports extends WsdlComponent
{

	private LinkedList<Port> ports = null;

	private boolean wrapped = false;
 
	public Ports( fr.pcsoft.wdjava.xml.QName qname )
	{
		super( qname );
	}
	
	private final void addPort( Port port )
	{
		if( ports == null )
		{
			ports = new LinkedList<Port>();
		}
		ports.add( port );
	}

	public final Port getPort( int i )
	{
		// A negative or out-of-range index, or an empty list, returns null instead of throwing.
		return ( ports != null && i >= 0 && i < ports.size() ? ports.get(i) : null );
	}

	final Port createPort( String name )
	{
		Port port = new Port( name );
		port.setOwner( this );
		addPort( port );
		return port;
	}

	
	final void setWrapped( boolean isWrapped )
	{
		wrapped = isWrapped;
	}

 
	@Override
	public void reset()
	{
		super.reset();
		
		if( ports != null )
		{
			for( Iterator<Port> iter = ports.iterator(); iter.hasNext(); )
			{
				Port port = iter.next();
				// Each port is reset before the list is dropped; portCount is then 0 and
				// iteratePorts returns null.
				port.reset();
			}
			ports.clear();
			ports = null;
		}
	}
 
	public final boolean isWrapped()
	{
		return wrapped;
	}

	public final int portCount()
	{
		return ( ports != null ? ports.size() : 0 );
	}

	public Iterator<Port> iteratePorts()
	{
		// Returns null, not an empty iterator, when there are no ports.
		return ( ports != null ? ports.iterator() : null );
	}
}
