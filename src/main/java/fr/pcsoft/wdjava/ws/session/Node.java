package fr.pcsoft.wdjava.ws.session;

/**
 * Fils d'un ChildRegistry.
 */
public interface Node extends Disposable {
}
