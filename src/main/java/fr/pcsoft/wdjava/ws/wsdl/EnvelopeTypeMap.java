/*
 * Maps each OperationType ordinal to a small code: 1 for REQUEST_RESPONSE, 2 for SOLICIT_RESPONSE
 * and 0 for every other constant.
 */
package fr.pcsoft.wdjava.ws.wsdl;

class EnvelopeTypeMap
{
    static final int[] operationTypes = new int[OperationType.values().length];
    
    static
    {
	// If a constant is absent at run time, NoSuchFieldError is caught and that entry stays 0.
	try
	{
	    operationTypes[OperationType.REQUEST_RESPONSE.ordinal()] = 1;
	}
	catch( NoSuchFieldError nosuchfielderror )
	{
	}
	try
	{
	    operationTypes[OperationType.SOLICIT_RESPONSE.ordinal()] = 2;
	}
	catch( NoSuchFieldError nosuchfielderror1 )
	{
	}
    }
}
