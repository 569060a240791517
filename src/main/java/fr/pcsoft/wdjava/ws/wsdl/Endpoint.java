/*
 * Anything that exposes a name through getName, such as BindingOutput.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public interface Endpoint
{
	public abstract String getName();
}
