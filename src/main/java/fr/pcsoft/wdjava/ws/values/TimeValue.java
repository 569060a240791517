/*
 * Holds an xsd:time as a LocalTime, or null when empty. It fills it from a runtime time string or
 * from a value read out of a response. It hands it back as a runtime HHMMSSmmm string, or as ISO
 * text for a request. A value that cannot be read is logged and left null.
 */
package fr.pcsoft.wdjava.ws.values;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.time.DateTimeException;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Encode une heure (xsd:time), écrite en ISO 8601 (HH:MM:SS[.mmm]) ; le fuseau lu est ignoré.
 */
public class TimeValue extends ValueBase {
	/**
	 * Format des heures du runtime.
	 */
	private static final DateTimeFormatter WD_FORMAT = DateTimeFormatter.ofPattern("HHmmssSSS");

	/**
	 * Constructeur.
	 */
	public TimeValue() {
	}

	/**
	 * Convert a wdobjet to a soap value : une heure du runtime (HHMMSSmmm).
	 */
	@Override
	public void setFromWDObjet(WDObjet wdobjet) {
		super.setFromWDObjet(wdobjet);
		// All non-digits are dropped, so "14:30" and "1430" both give "1430". That is padded with
		// zeros and cut to nine digits, "143000000", and read as 14:30:00.000. Fewer than four
		// digits give null.
		String digits = wdobjet.getString().replaceAll("\\D", "");
		try {
			// A digit string out of range, such as "2599" (hour 25), throws DateTimeException, and
			// the catch below leaves the value null.
			this.value = digits.length() >= 4 ? LocalTime.parse((digits + "0".repeat(9)).substring(0, 9), WD_FORMAT) : null;
		} catch (DateTimeException ex) {
			DebugLog.log("TimeValue: " + ex.getMessage());
			reset();
		}
	}

	@Override
	public boolean parseObject(Object obj) {
		super.parseObject(obj);
		try {
			if (obj instanceof Date) {
				// A Date is an instant, so its clock time is taken at UTC.
				this.value = ((Date) obj).toInstant().atOffset(ZoneOffset.UTC).toLocalTime();
			} else {
				String str = texte(obj);
				// ISO_TIME accepts an optional offset and LocalTime.from keeps only the clock
				// time, so "10:15:30+02:00" gives 10:15:30.
				this.value = str.isEmpty() ? null : LocalTime.from(DateTimeFormatter.ISO_TIME.parse(str));
			}
		} catch (DateTimeException ex) {
			DebugLog.log("TimeValue: " + ex.getMessage());
			reset();
		}
		return true;
	}

	@Override
	public WDObjet toWDObjet() {
		// Gives the runtime form back, so 10:15:30 becomes "101530000" and an empty value becomes
		// "".
		return new WDChaineU(value != null ? value.format(WD_FORMAT) : "");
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
		// Cut to milliseconds, 10:15:30.123456 is written "10:15:30.123". ISO_LOCAL_TIME leaves
		// out a zero fraction.
		return value != null ? value.truncatedTo(ChronoUnit.MILLIS).format(DateTimeFormatter.ISO_LOCAL_TIME) : "";
	}

	private LocalTime value = null;
}
