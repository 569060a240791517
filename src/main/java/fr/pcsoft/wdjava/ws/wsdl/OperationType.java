/*
 * Kinds of WSDL operation; an Operation holds NONE until setType.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public enum OperationType
{
	NONE,
	ONE_WAY,
	REQUEST_RESPONSE,
	SOLICIT_RESPONSE,
	NOTIFICATION
}
