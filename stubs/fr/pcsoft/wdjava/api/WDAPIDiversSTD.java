// Stand-in for the framework runtime's miscellaneous functions: opening a URL is handed to the host.
package fr.pcsoft.wdjava.api;

public class WDAPIDiversSTD
{
	// ShellExecute: the host opens the URL with its associated application.
	public static void lanceAppliAssociee( String _url )
	{
		standin.Host.get().afficher( "open: " + _url );
	}
}
