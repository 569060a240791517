/*
 * Represents one WSDL port with its name, qualified name, binding and address. It is owned by a
 * Ports object, through which getService reaches the service.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

public class Port implements WsdlElement
{
	
	// Decodes a string constant masked with a 5-byte XOR key
	private static String decode( char[] chars )
	{
		for( int n = chars.length, i = 0; n > i; i++ )
		{
			int y;
			switch( i % 5 )
			{
				case 0 : y = 35; break;	 
				case 1 : y = 31; break ;	 
				case 2 : y = 33; break ;	 
				case 3 : y = 68; break ;	 		
				default : y = 82; break ;	 
			}	
			char key = (char)(chars[i] ^ y);
			chars[i] = key;
		}
		return new String(chars).intern();
	}
 
	// Pre-masks the first character of very short constants
	private static char[] prepare( String s )
	{
		char[] chars = s.toCharArray();
		if( chars.length == 1 )
		{
			chars[0] ^= 82;
		}
		return chars;
	}
	
	
	/**
	 * Passed to the check in setQName, which expects the qualified name to be set only once.
	 */
	private final static String assertMessage = decode( prepare("") );
	

	private Ports ports = null;

	private String name = "";

	private fr.pcsoft.wdjava.xml.QName qname = null;

	private Binding binding = null;

	private String address = null;
 
	public Port( String name )
	{
		// A null name becomes the empty string, so getName returns non-null until reset.
		this.name = name != null ? name : "";
	}
	
	@Override
	public WsdlService getService()
	{
		// setOwner must have been called first; without an owner this throws NullPointerException.
		return ports.getService();
	}

	final void setOwner( Ports ports )
	{
		this.ports = ports;
	}

	final void setBinding( Binding binding )
	{
		this.binding = binding;
	}

	final void setAddress( String address )
	{
		this.address = address;
	}

	final void setQName( fr.pcsoft.wdjava.xml.QName qname )
	{
		DebugAssert.check( this.qname == null, assertMessage );
		// Only the first qualified name is stored, and later calls leave it unchanged.
		if( this.qname == null )
		{
			this.qname = qname;
		}
	}
 
	@Override
	public void reset()
	{
		// After this, getName returns null and getService throws NullPointerException, because the
		// owner link is gone.
		ports = null;
		name = null;
		binding = null;
		address = null;
	}

	
	public final Ports getOwner()
	{
		return ports;
	}

	
	public final fr.pcsoft.wdjava.xml.QName getQName()
	{
		return qname;
	}

	public final String getName()
	{
		return name;
	}
}
