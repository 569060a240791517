package fr.pcsoft.wdjava.ws.session;

/**
 * Une cellule.
 */
public class Cell implements Node {

	/**
	 * Indique que la cellule a été libérée.
	 */
	boolean disposed = false;

	/**
	 * @see fr.pcsoft.wdjava.ws.session.Disposable#dispose()
	 */
	@Override
	public void dispose() {
		// Only sets the flag, so a second call changes nothing more.
		disposed = true;
	}
}
