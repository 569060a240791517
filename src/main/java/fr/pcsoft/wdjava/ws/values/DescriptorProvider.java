package fr.pcsoft.wdjava.ws.values;

/**
 * Fournit le descripteur d'une valeur.
 */
public abstract class DescriptorProvider {

	/**
	 * Crée le descripteur.
	 * 
	 * @return le descripteur
	 */
	protected abstract ValueDescriptor createDescriptor();
}
