/*
 * Keeps Message objects under one qualified name in creation order. It creates them through
 * createMessage and looks them up by name.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import java.util.Iterator;
import java.util.LinkedList;

public class Messages extends WsdlComponent
{
	private LinkedList<Message> messageList = null;
	 
	public Messages( fr.pcsoft.wdjava.xml.QName qname )
	{
		super( qname );
	}
	
	private final void addMessage( Message msg )
	{
		// The list is created on the first message, so an empty group holds null instead of an
		// empty list.
		if( messageList == null )
		{
			messageList = new LinkedList<Message>();
		}
		messageList.add( msg );
	}

	final Message createMessage( String msgName )
	{
		Message msg = new Message(msgName);
		addMessage( msg );
		return msg;
	}
	
	
	public final Message findMessage( String messageName )
	{
		// The scan runs in creation order and the first message whose name equals messageName
		// wins, so later duplicates are never returned; null when there is no match.
		if( messageList != null && messageList.size() > 0 )
		{
			for( Iterator<Message> iter = messageList.iterator(); iter.hasNext(); )
			{
				Message msg = iter.next();
				if( msg.getName().equals(messageName) )
				{
					return msg;
				}
			}
		}
		return null;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		if( messageList != null )
		{
			for( Iterator<Message> iter = messageList.iterator(); iter.hasNext(); )
			{
				Message msg = iter.next();
				// Each message is reset before the list is dropped; findMessage and
				// getFirstMessage then return null.
				msg.reset();
			}
			messageList.clear();
			messageList = null;
		}
	}

	
	public final Message getFirstMessage()
	{
		// null when no message was created or after reset.
		return ( messageList != null && messageList.size() > 0 ? messageList.get(0) : null );
	}
}
