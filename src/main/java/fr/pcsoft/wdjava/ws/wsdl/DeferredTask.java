package fr.pcsoft.wdjava.ws.wsdl;

// Work that waits until the whole document is read.
public interface DeferredTask
{
	/**
	 * Called once the whole document is read, so names declared later can be resolved.
	 */
	public abstract void complete();
}
