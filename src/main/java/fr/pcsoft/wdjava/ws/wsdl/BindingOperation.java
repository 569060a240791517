/*
 * Holds one operation of a WSDL binding: its name, SOAP action, optional style, and the input,
 * output and faults that the package's reader sets. Links to the owning Binding and to the
 * portType Operation are set by package-private setters and dropped by reset.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import java.util.LinkedList;

public class BindingOperation
{
	private Binding binding = null;

	private Operation operation = null;

	private String name = "";

	private String soapAction = null;

	// null: the binding's style applies
	private BindingStyle style = null;

	private BindingInput input = null;

	private BindingOutput output = null;

	private LinkedList<BindingFault> faults = null;

	public BindingOperation( String name )
	{
		this.name = name != null ? name : "";
	}

	final void setBinding( Binding binding )
	{
		this.binding = binding;
	}

	final void setOperation( Operation operation )
	{
		this.operation = operation;
	}

	final void setSoapAction( String action )
	{
		soapAction = action;
	}

	/**
	 * A null style leaves the field null, so the binding's style keeps applying.
	 */
	final void setStyle( String style )
	{
		if( style != null )
		{
			// Only a value equal to Binding.DOCUMENT_STYLE, ignoring case, gives DOCUMENT. Any
			// other text, even an unknown one, gives RPC.
			this.style = style.equalsIgnoreCase( Binding.DOCUMENT_STYLE ) ? BindingStyle.DOCUMENT : BindingStyle.RPC;
		}
	}

	final void setInput( BindingInput input )
	{
		this.input = input;
	}

	final void setOutput( BindingOutput output )
	{
		this.output = output;
	}

	final void setFaults( LinkedList<BindingFault> faults )
	{
		this.faults = faults;
	}

	/**
	 * Drops the links to other WSDL objects but keeps name, soapAction and style.
	 */
	public void reset()
	{
		binding = null;
		operation = null;
		input = null;
		output = null;
		faults = null;
	}

	public final Binding getBinding()
	{
		return binding;
	}
}
