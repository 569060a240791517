/*
 * Binding styles; BindingOperation.setStyle maps any non-document value to RPC.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public enum BindingStyle
{
	DOCUMENT,
	RPC
}
