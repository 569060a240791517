/*
 * Holds one long exchanged with ksoap2. setFromWDObjet fills it from a WDObjet and parseObject
 * fills it from a received value. toWDObjet, getValue and toString return it as a WDEntier8, a
 * boxed Long or decimal text.
 */
package fr.pcsoft.wdjava.ws.values;

import fr.pcsoft.wdjava.core.TypeConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LongValue extends ValueBase {
	/**
	 * Constructeur.
	 */
	public LongValue() {
	}

	/**
	 * Convert a wdobjet to a soap value.
	 */
	@Override
	public void setFromWDObjet(WDObjet wdobjet) {
		super.setFromWDObjet(wdobjet);
		this.value = wdobjet.getLong();
	}


	@Override
	public boolean parseObject(Object obj) {
		// A SoapObject without properties counts as 0, any other non-null object is parsed from
		// its text by TypeConverter.parseLong, and null gives 0.
		super.parseObject(obj);
		if (obj instanceof Number) {
			this.value = ((Number) obj).longValue();
		}

		if(obj instanceof SoapObject) {
			SoapObject soapObj = (SoapObject)obj;
			if(soapObj.getPropertyCount() == 0) {
				this.value = 0L;
			}else{
				this.value = obj != null ? TypeConverter.parseLong(obj.toString()) : 0L;
			}
		}else{
			this.value = obj != null ? TypeConverter.parseLong(obj.toString()) : 0L;
		}

		return true;
	}

	@Override
	public WDObjet toWDObjet() {
		return new WDEntier8(value);
	}

	/**
	 * Reset value to zero.
	 */
	@Override
	public void reset() {
		this.value = 0l;
	}

	@Override
	public Object getValue() {
		return Long.valueOf(value);
	}

	@Override
	public void release() {
		// nothing.
	}

	@SuppressWarnings("unchecked")
	@Override
	public Class getValueClass() {
		// Uses ksoap2's long property class, matching the boxed Long that getValue returns.
		return (PropertyInfo.LONG_CLASS);
	}

	@Override
	public String toString() {
		return String.valueOf(this.value);
	}

	private long value = 0l;

}
