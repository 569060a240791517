package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.xml.QName;

import java.util.HashMap;
import java.util.Map;

// Attributes of a declaration: the attribute's name and its value read as a qualified name.
public class AttributeMap extends HashMap<QName,QName>
{
	public final void addAll( Map<QName,QName> attributes )
	{
		// A null map is ignored. Keys already present are overwritten.
		if( attributes != null )
		{
			putAll( attributes );
		}
	}
}
