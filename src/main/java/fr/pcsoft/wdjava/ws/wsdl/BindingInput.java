/*
 * A binding operation's input: a BindingMessage that also implements Named.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class BindingInput extends BindingMessage implements Named
{
}
