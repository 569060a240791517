// Stand-in for the ksoap2 SOAP library (not available here): the SOAP 1.1 Fault that a response carried.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException
{
	public String faultcode;
	public String faultstring;

	public SoapFault( String faultcode, String faultstring )
	{
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}

	@Override
	public String getMessage()
	{
		return faultstring;
	}
}
