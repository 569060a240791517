package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Services Web déclarés par le projet et leurs clients.
 */
public class WDWSManager
{
	// Adresse de chaque service déclaré.
	private static final Map<String, String> ms_adresses = new HashMap<String, String>();
	// Client de chaque service (un seul, pour que ses propriétés valent pour les appels suivants).
	private static final Map<String, WDWSClient> ms_clients = new HashMap<String, WDWSClient>();

	/**
	 * Déclare un service Web : son adresse est l'URL de son WSDL sans "?wsdl" (aucun WSDL n'est lu).
	 * Déclarer à nouveau un service oublie son client.
	 */
	public static synchronized void declarerWebService( String _sNom,
																											String _sURLWsdl )
	{
		String sAdresse = _sURLWsdl.replaceFirst( "(?i)\\?wsdl$", "" );
		ms_adresses.put( _sNom, sAdresse );
		// Clients are keyed "ws/service". Removing them makes the next getClientWS build a client
		// at the new address.
		ms_clients.keySet().removeIf( sCle -> sCle.startsWith( _sNom + "/" ) );
	}

	/**
	 * Renvoie le client du service _sService du service Web _sWS.
	 */
	public static synchronized WDWSClient getClientWS( String _sWS,
																										 String _sService )
	{
		// Both methods are synchronized because the two maps are plain HashMaps.
		String sAdresse = ms_adresses.get( _sWS );
		if( sAdresse == null )
			WDErreurManager.a( "Web service not declared: " + _sWS );
		// There is one client per key, kept across calls so that property changes on it last.
		return ms_clients.computeIfAbsent( _sWS + "/" + _sService, sCle -> new WDWSClient( _sService, sAdresse ) );
	}
}
