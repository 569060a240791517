package fr.pcsoft.wdjava.ws.values;

import fr.pcsoft.wdjava.core.WDObjet;

import org.ksoap2.serialization.SoapObject;

/**
 * Valeur simple d'un élément XSD : lue d'une réponse SOAP (parseObject) ou d'une valeur du runtime (setFromWDObjet),
 * écrite dans une requête (getValue, toString) ou rendue au runtime (toWDObjet).
 */
public abstract class ValueBase implements Cloneable {

	/**
	 * Convert a wdobjet to a soap value : on repart d'une valeur vide, la classe fille lit ensuite la sienne.
	 */
	public void setFromWDObjet(WDObjet wdobjet) {
		// Subclasses call this first, so a failed read leaves the value empty.
		reset();
	}

	/**
	 * Lit la valeur d'une réponse (texte, objet SOAP vide ou valeur d'un marshal) : on repart d'une valeur vide.
	 */
	public boolean parseObject(Object obj) {
		reset();
		return true;
	}

	public abstract WDObjet toWDObjet();

	public abstract void reset();

	public abstract Object getValue();

	public abstract void release();

	@SuppressWarnings("rawtypes")
	public abstract Class getValueClass();

	@Override
	public abstract String toString();

	/**
	 * Copie de la valeur (les classes filles ne gardent que des valeurs immuables).
	 */
	public ValueBase copie() {
		try {
			// The clone is shallow, so subclass fields must stay immutable to keep copies
			// independent.
			return (ValueBase) clone();
		} catch (CloneNotSupportedException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Texte d'une valeur lue : un élément vide (objet SOAP sans propriété) donne "".
	 */
	static String texte(Object obj) {
		// null, or a SOAP object with no property (an empty element), gives "". Subclasses read
		// that as no value.
		if (obj == null || (obj instanceof SoapObject && ((SoapObject) obj).getPropertyCount() == 0)) {
			return "";
		}
		// Trimmed so surrounding whitespace in the XML does not break parsing.
		return obj.toString().trim();
	}
}
