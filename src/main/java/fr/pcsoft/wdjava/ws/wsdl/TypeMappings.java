/*
 * Collects Schema objects and searches them in creation order, for types through findMapping and
 * for elements through findEndpoint. createMapping makes each schema, sets this as its owner and
 * appends it. reset resets each schema and drops the list.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.wsdl.schema.Schema;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaItem;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaType;

import java.util.Iterator;
import java.util.LinkedList;

public class TypeMappings extends WsdlComponent
{
	private LinkedList<Schema> mappings = null;
	
	public TypeMappings()
	{
		super( new fr.pcsoft.wdjava.xml.QName("") );
	}

	public final SchemaType findMapping( Object qname )
	{
		if( mappings == null )
		{
			return null;
		}
		for( Iterator<Schema> iter = mappings.iterator(); iter.hasNext(); )
		{
			Schema tm = iter.next();
			// A QName key is looked up unchanged. Any other key is turned into a QName in this
			// schema's target namespace from its toString, so a plain string is tried in each
			// schema's namespace in turn. A null key throws NullPointerException.
			SchemaType type = tm.findType( qname instanceof fr.pcsoft.wdjava.xml.QName ? (fr.pcsoft.wdjava.xml.QName)qname : new fr.pcsoft.wdjava.xml.QName(tm.getTargetNamespace(), qname.toString()) );
			if( type != null )
			{
				// The first schema with a match wins, and later schemas are not searched.
				return type;
			}
		}
		
		return null;
	}
	
	
	public Schema createMapping( String path )
	{
		Schema tm = new Schema(path);
		// The new schema is owned by this and appended, so it is searched after the schemas
		// created before it.
		tm.setOwner(this);
		if( mappings == null )
		{
			mappings = new LinkedList<Schema>();
		}
		mappings.add( tm );
		return tm;
	}
	
	
	public final SchemaItem findEndpoint( Object typeName )
	{
		if( mappings == null )
		{
			return null;
		}
		Iterator<Schema> iter = mappings.iterator();
		while( iter.hasNext() )
		{
			Schema tm = iter.next();

			// Keys are converted as in findMapping, but schema elements are searched instead of
			// types.
			SchemaElement element = tm.findElement( typeName instanceof fr.pcsoft.wdjava.xml.QName ? (fr.pcsoft.wdjava.xml.QName)typeName : new fr.pcsoft.wdjava.xml.QName(tm.getTargetNamespace(), typeName.toString()) );
			if( element != null )
			{
				return element;
			}
		}
		
		
		return null;
	}

	@Override
	public void reset()
	{
		super.reset();

		if( mappings != null )
		{
			for( Iterator<Schema> iter = mappings.iterator(); iter.hasNext(); )
			{
				Schema tm = iter.next();
				// Each schema is reset before the list is dropped, so both lookups then return
				// null.
				tm.reset();
			}
			mappings.clear();
			mappings = null;
		}
	}
	
}
