/*
 * Holds a list of Operation objects under one qualified name. createOperation sets this as each
 * operation's owner, and findOperation selects one by name, with optional checks on its input and
 * output names.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import java.util.Iterator;
import java.util.LinkedList;

public class Operations extends WsdlComponent
{
	
	private LinkedList<Operation> operations = null;

	/**
	 * false until setEnabled changes it; reset leaves it unchanged.
	 */
	private boolean enabled = false;
 
	public Operations( fr.pcsoft.wdjava.xml.QName qname )
	{
		super( qname );
	}

	private final void addOperation( Operation operation )
	{
		if( operations == null )
		{
			operations = new LinkedList<Operation>();
		}
		operations.add( operation );
	}

	
	final Operation createOperation( String opName )
	{
		Operation op = new Operation(opName);
		op.setOwner(this);
		addOperation( op );
		return op;
	}
	

	/**
	 * Example: an operation with a blank input name matches an input named
	 * op.getDefaultInputName(). With output null, the first operation passing the name and input
	 * checks is returned; otherwise its output must match the same way, or the scan moves on.
	 */
	public Operation findOperation( String operationName, Named input, Endpoint output )
	{
		if( operations != null )
		{
			for( Iterator<Operation> iter = operations.iterator(); iter.hasNext();  )
			{
				Operation op = iter.next();
				if( op.getName().equals(operationName) )
				{
					if( input != null )
					{
						OperationInput opInput = op.getInput();
						// When an input is requested, an operation without one cannot match.
						if( opInput == null )
						{
							continue;
						}
						
						// The operation is skipped when the names differ, unless its own input
						// name is empty and the requested name equals its default input name.
						if( !input.getName().equals(opInput.getName())
								&& ( !opInput.getName().equals("") || !input.getName().equals(op.getDefaultInputName()) ) )
						{
							continue;
						}
					}
					if( output == null )
					{
						return op;
					}
					
					SoapTypeRef opOutput = op.getOutput();
					// An operation with no output never matches a non-null output request.
					if( opOutput != null )
					{
						if( output.getName().equals(opOutput.getName())
								|| opOutput.getName().equals("") && output.getName().equals(op.getDefaultOutputName()) )
						{
							return op;
						}
					}
				}
			}

			// null when no operation passes every check.
			return null;			
		}
		return null;
	}

	
	final void setEnabled( boolean enabled )
	{
		this.enabled = enabled;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		if( operations != null )
		{
			for( Iterator<Operation> iter = operations.iterator(); iter.hasNext(); )
			{
				Operation op = iter.next();
				// Each operation is reset before the list is dropped, so findOperation then
				// returns null.
				op.reset();
			}
			operations.clear();
			operations = null;
		}
	}

	
	public final boolean isEnabled()
	{
		return enabled;
	}
	
}
