// Stand-in for the framework runtime (not available): the error of reading an XML document, with its detail.
package fr.pcsoft.wdjava.xml;

public class XmlException extends Exception
{
	private final String detail;

	public XmlException( String _message, String _detail )
	{
		super( _message );
		detail = _detail;
	}

	public String getDetail()
	{
		return detail;
	}
}
