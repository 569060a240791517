/*
 * Holds an xsd:date as a LocalDate, which is null when the input is empty or unparsable. It
 * converts between the runtime's AAAAMMJJ form, a Date and ISO 8601 text.
 */
package fr.pcsoft.wdjava.ws.values;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Encode une date (xsd:date), écrite en ISO 8601 (AAAA-MM-JJ).
 */
public class DateValue extends ValueBase {
	/**
	 * Constructeur.
	 */
	public DateValue() {
	}

	/**
	 * Convert a wdobjet to a soap value : une date du runtime (AAAAMMJJ, ou le début d'une date-heure).
	 */
	@Override
	public void setFromWDObjet(WDObjet wdobjet) {
		super.setFromWDObjet(wdobjet);
		String digits = wdobjet.getString().replaceAll("\\D", "");
		try {
			// Only the first eight digits are parsed, so a date-time keeps just its AAAAMMJJ
			// start. Fewer than eight digits give null, and an impossible date is caught and reset
			// to null.
			this.value = digits.length() >= 8 ? LocalDate.parse(digits.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE) : null;
		} catch (DateTimeException ex) {
			DebugLog.log("DateValue: " + ex.getMessage());
			reset();
		}
	}

	@Override
	public boolean parseObject(Object obj) {
		super.parseObject(obj);
		try {
			if (obj instanceof Date) {
				// A Date is taken at UTC, so its UTC calendar day is kept.
				this.value = ((Date) obj).toInstant().atOffset(ZoneOffset.UTC).toLocalDate();
			} else {
				String str = texte(obj);
				// ISO_DATE also accepts a trailing offset, which LocalDate.from drops. Empty text
				// gives null.
				this.value = str.isEmpty() ? null : LocalDate.from(DateTimeFormatter.ISO_DATE.parse(str));
			}
		} catch (DateTimeException ex) {
			DebugLog.log("DateValue: " + ex.getMessage());
			reset();
		}
		// Returns true whatever the outcome.
		return true;
	}

	@Override
	public WDObjet toWDObjet() {
		WDDate date = new WDDate();
		// With no value, the runtime date receives an empty string.
		date.setValeur(new WDChaineU(value != null ? value.format(DateTimeFormatter.BASIC_ISO_DATE) : ""));
		return date;
	}

	@Override
	public void reset() {
		this.value = null;
	}

	@Override
	public Object getValue() {
		return this;
	}

	@Override
	public void release() {
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Class getValueClass() {
		return this.getClass();
	}

	@Override
	public String toString() {
		return value != null ? value.format(DateTimeFormatter.ISO_LOCAL_DATE) : "";
	}

	private LocalDate value = null;
}
