// Stand-in for the framework runtime's application launcher: the host calls init(), then run().
package fr.pcsoft.wdjava.core.application;

public abstract class WDAbstractLanceur
{
	public abstract void init();

	public abstract void run();
}
