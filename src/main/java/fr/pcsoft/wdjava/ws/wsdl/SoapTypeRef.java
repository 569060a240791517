/*
 * A TypeRef that can serve as an Endpoint; the no-argument constructor uses an empty name.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class SoapTypeRef extends TypeRef implements Endpoint
{
	public SoapTypeRef()
	{
		this( "" );
	}
	public SoapTypeRef( String name )
	{
		super( name );
	}
}
