/*
 * Gives a name to match on, as findOperation does with its input argument.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public interface Named
{
	public abstract String getName();

}
