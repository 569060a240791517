// Stand-in for the ksoap2 SOAP library (not available here): one named property of a SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo
{
	public static final Class INTEGER_CLASS = Integer.class;
	public static final Class LONG_CLASS = Long.class;
	public static final Class STRING_CLASS = String.class;

	public String name;
	public String namespace;
	public Object type;
	public Object value;

	public String getName()
	{
		return name;
	}

	public Object getValue()
	{
		return value;
	}

	public Object getType()
	{
		return type;
	}
}
