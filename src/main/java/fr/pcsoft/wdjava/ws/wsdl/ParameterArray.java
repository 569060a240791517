/*
 * Pairs parameter names with their schema parts in two parallel arrays of the same length.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaItem;

public class ParameterArray
{
	String[] names;
	
	SchemaItem[] parts;
	
	public ParameterArray( int size )
	{
		names = null;
		parts = null;
		// A size of zero or less leaves both arrays null, so size() returns 0 and both getters
		// return null for any index.
		if( size > 0 )
		{
			names = new String[size];
			parts = new SchemaItem[size];
		}
	}

	public int size()
	{
		return ( names != null ? names.length : 0 );
	}

	
	public final SchemaItem getPart( int i )
	{
		// With arrays present, an index outside 0 to size()-1 throws
		// ArrayIndexOutOfBoundsException.
		return ( parts != null ? parts[i] : null );
	}

	
	public final String getName( int i )
	{
		return ( names != null ? names[i] : null );
	}
}
