package fr.pcsoft.wdjava.ws.wsdl.schema;

// What holds a group of elements (a sequence or an all).
public interface ElementContainer
{
	public abstract void addElement( SchemaElement element );
}
