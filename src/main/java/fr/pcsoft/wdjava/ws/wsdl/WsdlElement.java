/*
 * Something in a WSDL that reports its service and can be reset.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public interface WsdlElement
{
	public abstract WsdlService getService();

	public abstract void reset();
}
