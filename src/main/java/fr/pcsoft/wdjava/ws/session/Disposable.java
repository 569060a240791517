package fr.pcsoft.wdjava.ws.session;

/**
 * Objet qui libère ses ressources.
 */
public interface Disposable {

	/**
	 * Libère les ressources de l'objet.
	 */
	public void dispose();
}
