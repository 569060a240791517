/*
 * An operation's fault, always built with an empty name.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class OperationFault extends OperationMessage
{
	public OperationFault()
	{
		super( "" );
	}
}
