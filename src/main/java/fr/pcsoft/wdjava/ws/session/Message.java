package fr.pcsoft.wdjava.ws.session;

/**
 * Message reçu par un Listener.
 */
public class Message {
}
