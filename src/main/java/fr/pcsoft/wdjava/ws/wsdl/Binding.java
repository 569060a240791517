/*
 * Holds one WSDL binding: its SOAP version, its RPC or document style, a multiRef flag, the
 * Operations object it refers to, and the BindingOperation objects made through createOperation.
 * Package-private setters fill these values and public getters expose them. reset resets each
 * operation and drops the list and the Operations link.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.ws.values.SoapVersion;

import java.util.Iterator;
import java.util.LinkedList;

public class Binding extends WsdlComponent
{
	
	

	/**
	 * Passed to DebugAssert when setStyle receives a string that matches neither style constant.
	 */
	private static final String assertMessage = decode( prepare("") );
	
	
	// Decodes a string constant masked with a 5-byte XOR key
	private static String decode( char[] chars )
	{
		for( int n = chars.length, i = 0; n > i; i++ )
		{
			int y;
			switch( i % 5 )
			{
				case 0 : y = 100; break;	 
				case 1 : y = 117; break ;	 
				case 2 : y = 71; break ;	 
				case 3 : y = 14; break ;	 		
				default : y = 60; break ;	 
			}	
			char key = (char)(chars[i] ^ y);
			chars[i] = key;
		}
		return new String(chars).intern();
	}
 
	// Pre-masks the first character of very short constants
	private static char[] prepare( String s )
	{
		char[] chars = s.toCharArray();
		if( chars.length == 1 )
		{
			chars[0] ^= 60;
		}
		return chars;
	}
	
	
	
	/**
	 * setStyle compares its argument with these two strings, ignoring case.
	 */
	public static final String DOCUMENT_STYLE = decode( prepare("") );
	public static final String RPC_STYLE = decode( prepare("") );
	
	/**
	 * The Operations object this binding refers to; it is set through setOperations and cleared by
	 * reset.
	 */
	private Operations operations = null;

	/**
	 * Created by the first createOperation and null while the binding has no operations.
	 */
	private LinkedList<BindingOperation> operationList = null;

	private boolean multiRef = false;


	/**
	 * The binding uses SOAP 1.1 and RPC style until the setters change them.
	 */
	private SoapVersion soapVersion = SoapVersion.VERSION_11;

	private BindingStyle style = BindingStyle.RPC;
	
	public Binding( fr.pcsoft.wdjava.xml.QName qname )
	{
		super( qname );
	}

	private final void addOperation( BindingOperation bindOp )
	{
		if( operationList == null )
		{
			operationList = new LinkedList<BindingOperation>();
		}
		operationList.add( bindOp );
	}

	final void setSoapVersion( SoapVersion version )
	{
		soapVersion = version;
	}
	
	final void setOperations( Operations op )
	{
		operations = op;
	}
	
	final void setStyle( String style )
	{
		// A null style leaves the current style as it is, which is RPC unless it was already
		// changed.
		if( style != null )
		{
			if( style.equalsIgnoreCase(DOCUMENT_STYLE) )
			{
				this.style = BindingStyle.DOCUMENT;
			}
			else
			{
				// Any string other than the document style ends as RPC; the check reports strings
				// that are not the RPC style either.
				DebugAssert.check( style.equalsIgnoreCase(RPC_STYLE) , assertMessage );
				this.style = BindingStyle.RPC;
			}
		}
	}
	
	final void setMultiRef( boolean m )
	{
		multiRef = m;
	}
	

	
	final BindingOperation createOperation( String name )
	{
		// The new operation gets a back reference to this binding before it is appended, so the
		// list keeps creation order.
		BindingOperation bop = new BindingOperation(name);
		bop.setBinding(this);
		addOperation( bop );
		return bop;
	}
	
	
	@Override
	public void reset()
	{
		super.reset();
		operations = null;
		if( operationList != null )
		{
			// Each operation is reset before the list is cleared and dropped, so iterateOperations
			// returns null afterwards.
			for( Iterator<BindingOperation> iter = operationList.iterator(); iter.hasNext(); )
			{
				BindingOperation operation = iter.next();
				operation.reset();
			}
			operationList.clear();
			operationList = null;
		}
	}

	
	public final boolean isMultiRef()
	{
		return multiRef;
	}
	
	
	public final Iterator<BindingOperation> iterateOperations()
	{
		// Returns null rather than an empty iterator when no operation was created, so callers
		// must test for null.
		return ( operationList != null ? operationList.iterator() : null );
	}
	
	
	public final Operations getOperations()
	{
		return operations;
	}
 
	public BindingStyle getStyle()
	{
		return style;
	}

	public final SoapVersion getSoapVersion()
	{
		return soapVersion;
	}
}
