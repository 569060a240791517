/*
 * An operation's input; without an argument its name is empty.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class OperationInput extends OperationMessage implements Named
{
	public OperationInput()
	{
		this( "" );
	}

	public OperationInput( String name )
	{
		super( name );
	}
}
