package fr.pcsoft.wdjava.ws.session;

/**
 * Contexte d'un endpoint.
 */
public class EndpointContext {

	/**
	 * Le endpoint.
	 */
	final Endpoint endpoint;

	/**
	 * Constructeur.
	 * 
	 * @param pa_oEndpoint
	 *            le endpoint
	 */
	public EndpointContext(Endpoint pa_oEndpoint) {
		// Kept as given, with no null check. The field is final, so it never changes afterwards.
		endpoint = pa_oEndpoint;
	}
}
