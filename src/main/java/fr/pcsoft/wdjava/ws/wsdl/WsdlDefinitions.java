/*
 * Root of a WSDL model: it owns the type mappings and, keyed by qualified name, the Ports,
 * Operations, Binding and Messages objects it creates. Each create method builds the object, links
 * it back through setDefinitions and registers it, and the matching find method looks it up by an
 * equal QName. Names given as strings are qualified with the current target namespace, so
 * setTargetNamespace must run before those calls. reset resets every child and drops every map.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WsdlDefinitions implements WsdlElement
{
	
	// Decodes a string constant masked with a 5-byte XOR key
	private static String decode( char[] chars )
	{
		for( int n = chars.length, i = 0; n > i; i++ )
		{
			int y;
			switch( i % 5 )
			{
				case 0 : y = 14; break;	 
				case 1 : y = 56; break ;	 
				case 2 : y = 63; break ;	 
				case 3 : y = 47; break ;	 		
				default : y = 19; break ;	 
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
			chars[0] ^= 19;
		}
		return chars;
	}
	

	/**
	 * Index 0 is passed by setTypeMappings and index 1 by setService.
	 */
	private final static String[] assertMessages = new String[] {
		decode( prepare("") ),
		decode( prepare("") )
	};


	
	private WsdlService service = null;

	private WsdlDocument document = null;
	
	/**
	 * Empty rather than null by default, so QNames built from plain names get a namespace string.
	 */
	private String targetNamespace = "";
 
	private TypeMappings typeMappings = null;

	/**
	 * These maps are created lazily by the add methods, and each find method returns null while
	 * its map is absent.
	 */
	private Map<fr.pcsoft.wdjava.xml.QName,Ports> ports = null;

	private Map<fr.pcsoft.wdjava.xml.QName,Operations> operations = null;

	private Map<fr.pcsoft.wdjava.xml.QName,Binding> bindings = null;

	private Map<fr.pcsoft.wdjava.xml.QName,Messages> messages = null;
	
	
	
	private final void addBinding( Binding binding )
	{
		if( bindings == null )
		{
			bindings = new HashMap<fr.pcsoft.wdjava.xml.QName , Binding>();
		}
		// HashMap.put replaces an earlier binding whose key is equal, so a lookup finds the last
		// one created under that name.
		bindings.put( binding.getQName() ,binding );
	}

	private final void addPorts( Ports pts )
	{
		if( ports == null )
		{
			ports = new HashMap<fr.pcsoft.wdjava.xml.QName,Ports>();
		}
		ports.put( pts.getQName(), pts );
	}

	private final void addOperations( Operations newOp )
	{
		if( operations == null )
		{
			operations = new HashMap<fr.pcsoft.wdjava.xml.QName,Operations>();
		}
		operations.put( newOp.getQName(), newOp );
	}

	private final void addMessages( Messages m )
	{
		if( messages == null )
		{
			messages = new HashMap<fr.pcsoft.wdjava.xml.QName,Messages>();
		}
		messages.put( m.getQName() ,m );
	}
	
	private final void setTypeMappings( TypeMappings tmappings )
	{
		// Only the first mappings object is stored; a later call leaves the existing one in place.
		DebugAssert.check( typeMappings == null, assertMessages[0] );
		if( typeMappings == null )
		{
			typeMappings = tmappings;
		}
	}
	
	final Ports findPort( fr.pcsoft.wdjava.xml.QName qname )
	{
		// null when no Ports object was created or no key matches.
		return ( ports == null ? null : ports.get( qname ) );
	}

	@Override
	public final WsdlService getService()
	{
		return service;
	}
 
	
	final void setDocument( WsdlDocument document )
	{
		this.document = document;
	}

	public final WsdlDocument getDocument()
	{
		return document;
	}

	final void setService( WsdlService service )
	{
		// The check expects no service to be set yet; the assignment runs either way and replaces
		// any earlier one.
		DebugAssert.check( this.service == null, assertMessages[1] );
		this.service = service;
	}
	
	
	final void setTargetNamespace( String s )
	{
		// null is stored as the empty string.
		targetNamespace = s != null ? s : "";
	}

	
	final Binding findBinding( fr.pcsoft.wdjava.xml.QName qname )
	{
		return ( bindings == null ? null : bindings.get( qname) );
	}

	final Operations createOperations( String name )
	{
		// Example: createOperations("X") registers under QName(targetNamespace, "X"), and
		// findOperations finds it with an equal QName.
		return createOperations( new fr.pcsoft.wdjava.xml.QName(targetNamespace, name) );
	}
	
	
	
	@Override
	public void reset()
	{
		service = null;
		targetNamespace = null;
		
		// Each child is reset before its map is cleared, in this order: mappings, ports,
		// operations, bindings, messages.
		if( typeMappings != null )
		{
			typeMappings.reset();
			typeMappings = null;
		}
		
		if( ports != null )
		{
			for( Iterator<Ports> iter = ports.values().iterator(); iter.hasNext(); )
			{
				Ports port = iter.next();
				port.reset();
			}
			ports.clear();
			ports = null;
		}
		
		if( operations != null )
		{
			for( Iterator<Operations> iter = operations.values().iterator(); iter.hasNext(); )
			{
				Operations portType = iter.next();
				portType.reset();
			}
			operations.clear();
			operations = null;
		}
		
		if( bindings != null )
		{
			for( Iterator<Binding> iter = bindings.values().iterator(); iter.hasNext(); )
			{
				Binding binding = iter.next();
				binding.reset();
			}
			bindings.clear();
			bindings = null;
		}
		
		if( messages != null )
		{
			for( Iterator<Messages> iter = messages.values().iterator(); iter.hasNext(); )
			{
				Messages msgs = iter.next();
				msgs.reset();
			}
			messages.clear();
			messages = null;
		}
	}

	final Ports createPorts( String name )
	{
		// A null name becomes the empty string before it is qualified with the target namespace.
		return createPort( new fr.pcsoft.wdjava.xml.QName( targetNamespace ,  (name != null ? name : "")) );
	}
	
	
	final Messages findMessages( fr.pcsoft.wdjava.xml.QName qname )
	{
		return ( messages == null ? null : messages.get(qname) );
	}

	public final TypeMappings getTypeMappings()
	{
		return typeMappings;
	}
	
	
	final Binding createBinding( fr.pcsoft.wdjava.xml.QName qname )
	{
		Binding b = new Binding( qname );
		b.setDefinitions( this );
		addBinding( b );
		return b;
	}

	final Binding createBinding( String name )
	{
		return createBinding( new fr.pcsoft.wdjava.xml.QName(targetNamespace, name) );
	}


	final TypeMappings getTypes()
	{
		// The mappings are created on first use, so repeated calls return the same object.
		return ( typeMappings != null ? typeMappings : createTypeMappings() );
	}

	final TypeMappings createTypeMappings()
	{
		TypeMappings tm = new TypeMappings();
		// The mappings are linked to this before they are stored, so getService works on them at
		// once.
		tm.setDefinitions( this );
		setTypeMappings( tm );
		return tm;
	}

	
	final Operations findOperations( fr.pcsoft.wdjava.xml.QName opName )
	{
		return ( operations == null ? null : operations.get(opName) );
	}
	
	
	final Messages createMessages( String name )
	{
		// Same as the QName overload, except that the name is qualified with the current target
		// namespace.
		Messages msgs = new Messages( new fr.pcsoft.wdjava.xml.QName(targetNamespace, name) );
		msgs.setDefinitions( this );
		addMessages( msgs );
		return msgs;
	}

	final Messages createMessages( fr.pcsoft.wdjava.xml.QName qname )
	{
		Messages msgs = new Messages( qname );
		msgs.setDefinitions( this );
		addMessages( msgs );
		return msgs;
	}

	final Ports createPort( fr.pcsoft.wdjava.xml.QName portName )
	{
		// Builds a Ports object rather than a single Port, links it to this and registers it under
		// portName.
		Ports res = new Ports( portName );
		res.setDefinitions( this );
		addPorts( res );
		return res;
	}

	public String getTargetNamespace()
	{
		return targetNamespace;
	}
		
	
	final Operations createOperations( fr.pcsoft.wdjava.xml.QName opName )
	{
		// The object is linked to this before it is registered, so findOperations never returns
		// one without its definitions.
		Operations op = new Operations( opName );
		op.setDefinitions( this );
		addOperations( op );
		return op;
	}
	
}
