/*
 * Holds an xsd:dateTime as a LocalDateTime, which is null when the input is empty or unparsable.
 * It reads runtime values through their digits and SOAP values from a Date or ISO 8601 text. It
 * writes back either the runtime digit form or ISO local text, and any time zone it reads is
 * dropped.
 */
package fr.pcsoft.wdjava.ws.values;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Encode une date-heure (xsd:dateTime), écrite en ISO 8601 (AAAA-MM-JJTHH:MM:SS[.mmm]) ; le fuseau lu est ignoré.
 */
public class DateTimeValue extends ValueBase {
	/**
	 * Format des dates-heures du runtime.
	 */
	private static final DateTimeFormatter WD_FORMAT = DateTimeFormatter.ofPattern("uuuuMMddHHmmssSSS");

	/**
	 * Constructeur.
	 */
	public DateTimeValue() {
	}

	/**
	 * Convert a wdobjet to a soap value : une date-heure du runtime (AAAAMMJJHHMMSSmmm, une date donne minuit).
	 */
	@Override
	public void setFromWDObjet(WDObjet wdobjet) {
		super.setFromWDObjet(wdobjet);
		String digits = wdobjet.getString().replaceAll("\\D", "");
		try {
			// Fewer than eight digits give null. Otherwise the digits are padded with zeros and
			// cut to seventeen, so AAAAMMJJ becomes AAAAMMJJ000000000 (midnight) and any extra
			// digits are dropped.
			this.value = digits.length() >= 8 ? LocalDateTime.parse((digits + "0".repeat(17)).substring(0, 17), WD_FORMAT) : null;
		} catch (DateTimeException ex) {
			DebugLog.log("DateTimeValue: " + ex.getMessage());
			reset();
		}
	}

	@Override
	public boolean parseObject(Object obj) {
		super.parseObject(obj);
		try {
			if (obj instanceof Date) {
				// A Date is read at the UTC offset, so its UTC wall-clock time is kept.
				this.value = ((Date) obj).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime();
			} else {
				String str = texte(obj);
				// ISO_DATE_TIME accepts text with or without an offset, and LocalDateTime.from
				// keeps the written clock time while dropping the offset. Empty text gives null.
				this.value = str.isEmpty() ? null : LocalDateTime.from(DateTimeFormatter.ISO_DATE_TIME.parse(str));
			}
		} catch (DateTimeException ex) {
			DebugLog.log("DateTimeValue: " + ex.getMessage());
			reset();
		}
		// Returns true even when parsing failed and the value was reset.
		return true;
	}

	@Override
	public WDObjet toWDObjet() {
		WDDateHeure dateHeure = new WDDateHeure();
		dateHeure.setValeur(new WDChaineU(value != null ? value.format(WD_FORMAT) : ""));
		return dateHeure;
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
		// Truncating to milliseconds limits the fraction to three digits, and a zero fraction
		// prints no fraction at all.
		return value != null ? value.truncatedTo(ChronoUnit.MILLIS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) : "";
	}

	private LocalDateTime value = null;
}
