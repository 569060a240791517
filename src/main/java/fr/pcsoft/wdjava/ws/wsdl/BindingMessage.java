package fr.pcsoft.wdjava.ws.wsdl;

import java.util.LinkedList;

// An input, output or fault of a binding operation: its name and the messages of its SOAP headers.
public abstract class BindingMessage
{
	private String name = "";

	private LinkedList<Messages> headers = null;

	final void setName( String name )
	{
		// null is stored as "", so getName() never returns null.
		this.name = name != null ? name : "";
	}

	final void addHeader( Messages header )
	{
		// Created on the first header. It stays null when there are none.
		if( headers == null )
		{
			headers = new LinkedList<Messages>();
		}
		headers.add( header );
	}

	public String getName()
	{
		return name;
	}
}
