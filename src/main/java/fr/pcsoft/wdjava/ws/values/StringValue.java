/*
 * Holds one string exchanged with ksoap2. It is filled from a WDObjet's text or from a received
 * value, and returned as a WDChaine, as the raw String from getValue, or as itself from toString.
 */
package fr.pcsoft.wdjava.ws.values;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class StringValue extends ValueBase {
	/**
	 * Constructeur.
	 */
	public StringValue() {
	}

	/**
	 * Convert a wdobjet to a soap value.
	 */
	@Override
	public void setFromWDObjet(WDObjet wdobjet) {
		super.setFromWDObjet(wdobjet);
		this.value = wdobjet.getString();
	}


	@Override
	public boolean parseObject(Object obj) {
		// An empty SoapObject and null both give the empty string, and anything else is stored as
		// its toString text.
		super.parseObject(obj);

		if(obj instanceof SoapObject) {
			SoapObject soapObj = (SoapObject)obj;
			if(soapObj.getPropertyCount() == 0) {
				this.value = "";
			}else{
				this.value = obj != null ? obj.toString() : "";
			}
		}else{
			this.value = obj != null ? obj.toString() : "";
		}

		return true;
	}

	@Override
	public WDObjet toWDObjet() {
		return new WDChaine(value);
	}

	/**
	 * Reset value to an empty string.
	 */
	@Override
	public void reset() {
		this.value = "";
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public void release() {
		// After release, getValue and toString return null until reset, setFromWDObjet or
		// parseObject stores a new string.
		value = null;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public Class getValueClass() {
		return (PropertyInfo.STRING_CLASS);
	}

	@Override
	public String toString() {
		return this.value;
	}

	private String value = "";
}
