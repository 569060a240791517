/*
 * A fault of a binding operation, adding nothing to BindingMessage.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class BindingFault extends BindingMessage
{
}
