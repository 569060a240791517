package fr.pcsoft.wdjava.ws.wsdl;

// A part of a message: its name and the type or element it holds.
public class Message
{
	private String name = "";

	private fr.pcsoft.wdjava.xml.QName type = null;

	public Message( String name )
	{
		// A null name is stored as "".
		this.name = name != null ? name : "";
	}

	final void setType( fr.pcsoft.wdjava.xml.QName type )
	{
		this.type = type;
	}

	public void reset()
	{
		// Clears only the type. The name is kept.
		type = null;
	}

	public final String getName()
	{
		return name;
	}
}
