// Stand-in for the ksoap2 SOAP library (not available here): an XML element and its child elements, in order.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SoapObject
{
	private final String namespace;
	private final String name;
	private final List<PropertyInfo> properties = new ArrayList<>();

	public SoapObject( String namespace, String name )
	{
		this.namespace = namespace;
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public SoapObject addProperty( String name, Object value )
	{
		PropertyInfo property = new PropertyInfo();
		property.name = name;
		property.namespace = namespace;
		property.type = value == null ? Object.class : value.getClass();
		property.value = value;
		properties.add( property );
		return this;
	}

	public int getPropertyCount()
	{
		return properties.size();
	}

	public Object getProperty( int index )
	{
		return properties.get( index ).value;
	}

	// The first property of that name, or null when there is none.
	public Object getProperty( String name )
	{
		for( PropertyInfo property : properties )
		{
			if( property.name.equals( name ) )
				return property.value;
		}
		// Here a missing name gives null; ksoap2's SoapObject throws a RuntimeException instead.
		return null;
	}

	public String getPropertyName( int index )
	{
		return properties.get( index ).name;
	}

	@Override
	public String toString()
	{
		return name + properties.stream().map( p -> p.name + "=" + p.value ).collect( Collectors.joining( "; ", "{", "}" ) );
	}
}
