package fr.pcsoft.wdjava.ws.values;

/**
 * Descripteur d'une valeur : son nom.
 */
public class ValueDescriptor {

	/**
	 * Nom de la valeur.
	 */
	private String name = null;

	/**
	 * null until setName() is called.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
