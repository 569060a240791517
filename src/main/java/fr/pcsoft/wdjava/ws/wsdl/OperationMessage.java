package fr.pcsoft.wdjava.ws.wsdl;

// An input, output or fault of an operation: its name and the message it carries.
public abstract class OperationMessage extends SoapTypeRef
{
	private Messages message = null;

	public OperationMessage( String name )
	{
		// The name goes to SoapTypeRef.
		super( name );
	}

	final void setMessage( Messages message )
	{
		this.message = message;
	}
}
