// Stand-in for the framework runtime's toasts: one line through the host.
package fr.pcsoft.wdjava.api;

import standin.Host;

public class WDAPIToast
{
	public static void toastAffiche( String _message )
	{
		Host.get().afficher( "toast: " + _message );
	}
}
