package fr.pcsoft.wdjava.ws.wsdl;

import java.util.Iterator;
import java.util.LinkedList;

public class Operations extends WsdlComponent
{
	
	private LinkedList<Operation> operations = null;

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
	

	public Operation findOperation( String operationType, Named inpType, Endpoint inpSoapType )
	{
		if( operations != null )
		{
			for( Iterator<Operation> iter = operations.iterator(); iter.hasNext();  )
			{
				Operation op = iter.next();
				if( op.getName().equals(operationType) )
				{
					if( inpType != null )
					{
						OperationInput inpMsg = op.getInput();
						if( inpMsg == null )
						{
							continue;
						}
						
						if( inpType.getName().equals(inpMsg.getName()) == false
								&& ( inpMsg.getName().equals("") == false || inpType.getName().equals(op.getDefaultInputName()) == false ) )
						{
							continue;
						}
					}
					if( inpSoapType == null )
					{
						return op;
					}
					
					SoapTypeRef soapTypeRef = op.getOutput();
					if( soapTypeRef != null )
					{
						if( inpSoapType.getName().equals(soapTypeRef.getName()) != false
								|| soapTypeRef.getName().equals("") != false && inpSoapType.getName().equals(op.getDefaultOutputName()) != false )
						{
							return op;
						}
					}
				}
			}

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
