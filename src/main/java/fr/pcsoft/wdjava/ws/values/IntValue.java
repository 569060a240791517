/*
 * Holds one int exchanged with ksoap2. setFromWDObjet fills it from a WDObjet and parseObject
 * fills it from a received value. toWDObjet, getValue and toString return it as a WDEntier4, a
 * boxed Integer or decimal text.
 */
package fr.pcsoft.wdjava.ws.values;

import fr.pcsoft.wdjava.core.TypeConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Encode un entier 4.
 */
public class IntValue extends ValueBase {
	/**
	 * Constructeur.
	 */
	public IntValue() {
	}

	/**
	 * Convert a wdobjet to a soap value.
	 */
	@Override
	public void setFromWDObjet(WDObjet wdobjet) {
		super.setFromWDObjet(wdobjet);
		this.value = wdobjet.getInt();
	}

	@Override
	public boolean parseObject(Object obj) {
		// A SoapObject without properties counts as 0, any other non-null object is parsed from
		// its text by TypeConverter.parseInt, and null gives 0.
		super.parseObject(obj);
		if (obj instanceof Number) {
			this.value = ((Number) obj).intValue();
		}

		if(obj instanceof SoapObject) {
			SoapObject soapObj = (SoapObject)obj;
			if(soapObj.getPropertyCount() == 0) {
				this.value = 0;
			}else{
				this.value = obj != null ? TypeConverter.parseInt(obj.toString()) : 0;
			}
		}else{
			this.value = obj != null ? TypeConverter.parseInt(obj.toString()) : 0;
		}

		return true;
	}

	@Override
	public WDObjet toWDObjet() {
		return new WDEntier4(value);
	}

	/**
	 * Reset value to zero.
	 */
	@Override
	public void reset() {
		this.value = 0;
	}

	@Override
	public Object getValue() {
		return Integer.valueOf(value);
	}

	@Override
	public void release() {
		// nothing.
	}

	@SuppressWarnings("unchecked")
	@Override
	public Class getValueClass() {
		// Uses ksoap2's integer property class, matching the boxed Integer that getValue returns.
		return (PropertyInfo.INTEGER_CLASS);
	}

	@Override
	public String toString() {
		return String.valueOf(this.value);
	}

	private int value = 0;
}
