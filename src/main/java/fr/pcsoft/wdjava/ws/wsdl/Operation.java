package fr.pcsoft.wdjava.ws.wsdl;

import java.util.LinkedList;

public class Operation
{
	private Operations owner = null;

	private String name = "";

	private OperationType type = OperationType.NONE;

	private String parameterOrder = null;

	private OperationInput input = null;

	private OperationOutput output = null;

	private LinkedList<OperationFault> faults = null;

	private boolean undefined = false;

	public Operation( String name )
	{
		// A null name is stored as "".
		this.name = name != null ? name : "";
	}

	final void setOwner( Operations owner )
	{
		this.owner = owner;
	}

	final void setType( OperationType type )
	{
		this.type = type;
	}

	final void setParameterOrder( String order )
	{
		parameterOrder = order;
	}

	final void setInput( OperationInput input )
	{
		this.input = input;
	}

	final void setOutput( OperationOutput output )
	{
		this.output = output;
	}

	final void setFaults( LinkedList<OperationFault> faults )
	{
		this.faults = faults;
	}

	// An operation that a binding names before its portType declares it
	final void setUndefined( boolean undefined )
	{
		this.undefined = undefined;
	}

	// WSDL 1.1, 2.4.5: an unnamed input is named after the operation, with "Request" or "Solicit" for a two-way one
	public final String getDefaultInputName()
	{
		// The table is indexed by the type's ordinal, so reordering OperationType changes the name
		// chosen here.
		switch( EnvelopeTypeMap.operationTypes[type.ordinal()] )
		{
			case 1 : return name + "Request";
			case 2 : return name + "Solicit";
			// Any other type keeps the bare operation name.
			default : return name;
		}
	}

	// WSDL 1.1, 2.4.5: an unnamed output is named after the operation, with "Response" for a two-way one
	public final String getDefaultOutputName()
	{
		switch( EnvelopeTypeMap.operationTypes[type.ordinal()] )
		{
			case 1 :
			case 2 : return name + "Response";
			default : return name;
		}
	}

	public void reset()
	{
		// Drops only the links. The name, type, parameter order and undefined flag are kept.
		owner = null;
		input = null;
		output = null;
		faults = null;
	}

	public final OperationInput getInput()
	{
		return input;
	}

	public final OperationOutput getOutput()
	{
		return output;
	}

	public final String getName()
	{
		return name;
	}
}
