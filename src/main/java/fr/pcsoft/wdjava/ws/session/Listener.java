package fr.pcsoft.wdjava.ws.session;

/**
 * The Interface Listener.
 */
public interface Listener {

	/**
	 * On Message.
	 * 
	 * @param pa_oMessage
	 *            le message.
	 */
	public void onMessage(Message pa_oMessage);
}
