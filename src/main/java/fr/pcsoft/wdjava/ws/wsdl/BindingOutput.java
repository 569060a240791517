/*
 * A binding operation's output, whose getName also serves Endpoint.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class BindingOutput extends BindingMessage implements Endpoint
{
}
