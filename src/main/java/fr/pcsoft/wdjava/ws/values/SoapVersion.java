/*
 * Two constants naming SOAP versions 1.1 and 1.2.
 */
package fr.pcsoft.wdjava.ws.values;

public enum SoapVersion
{
	VERSION_11,
	VERSION_12
}
