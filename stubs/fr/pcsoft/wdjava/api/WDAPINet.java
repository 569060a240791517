// Stand-in for the framework runtime's network functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class WDAPINet
{
	// InternetConnected: a network interface other than loopback is up.
	public static WDObjet internetConnecte()
	{
		try
		{
			for( NetworkInterface ni : Collections.list( NetworkInterface.getNetworkInterfaces() ) )
				if( ni.isUp() && !ni.isLoopback() )
					return new WDBooleen( true );
		}
		catch( SocketException e )
		{
		}
		return new WDBooleen( false );
	}
}
