/*
 * An operation's output; without an argument its name is empty.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class OperationOutput extends OperationMessage
{
	public OperationOutput()
	{
		this( "" );
	}

	public OperationOutput( String name )
	{
		super( name );
	}
}
