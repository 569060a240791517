/*
 * Converts between a WDDuree and an ISO 8601 style duration held as separate year, month, day,
 * hour, minute, second and millisecond fields plus a sign. setFromWDObjet splits the WDDuree day
 * count into 360-day years and 30-day months. parseObject fills the same fields from text such as
 * "-P1Y2M3DT4H5M6.5S". toWDObjet folds the fields back into one day count for a new WDDuree, and
 * toString writes them out again in designator order. Every method reads and writes the shared
 * fields directly, so the last call to setFromWDObjet, parseObject or reset decides what the other
 * methods return.
 */
package fr.pcsoft.wdjava.ws.values;

import fr.pcsoft.wdjava.core.TypeConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDuree;

public class DurationValue extends ValueBase {
	/**
	 * Constructeur.
	 */
	public DurationValue() {
	}

	/**
	 * Convert a wdobjet to a soap value.
	 */
	@Override
	public void setFromWDObjet(WDObjet wdobjet) {
		super.setFromWDObjet(wdobjet);
		WDDuree duree = TypeConverter.toDuree(wdobjet);

		// Total days are split greedily: 400 days gives years = 400 / 360 = 1, months = (400 -
		// 360) / 30 = 1 and days = 400 - 360 - 30 = 10, and toWDObjet sums them back to 400.
		years = duree.getDays() / DAYS_PER_YEAR;
		months = (duree.getDays() - years * DAYS_PER_YEAR) / DAYS_PER_MONTH;
		days = duree.getDays() - (years * DAYS_PER_YEAR) - (months * DAYS_PER_MONTH);

		// The time parts are copied unchanged, while the sign travels separately in negative.
		hours = duree.getHours();
		minutes = duree.getMinutes();
		seconds = duree.getSeconds();
		milliseconds = duree.getMilliseconds();

		negative = duree.isNegative();

	}

	private static String decodeChars(char[] ac) {
		int i = 0;
		for (int j = ac.length; j > i; i++)
			switch (i % 5) {
			case 0:
				ac[i] ^= 93;
				break;
			case 1:
				ac[i] ^= 27;
				break;
			case 2:
				ac[i] ^= 21;
				break;
			case 3:
				ac[i] ^= 25;
				break;
			default:
				ac[i] ^= 68;
				break;
			}

		return (new String(ac)).intern();
	}

	private static char[] stringToChars(String s) {
		char[] achar = s.toCharArray();
		if (achar.length == 1)
			achar[0] ^= 68;
		return achar;
	}

	/**
	 * Parses an ISO 8601 duration; on a format error the value is reset and the error is logged.
	 */
	@Override
	public boolean parseObject(Object obj) {
		super.parseObject(obj);
		// Any object is read through its text; null gives an empty text, which ends in the error
		// path below.
		String str = obj != null ? obj.toString() : "";
		try {
			if (str.equals("")) {
				throw new IllegalArgumentException(MESSAGES[13]);
			}
			int strLen = str.length();
			boolean isNegative = false;
			int idx = 0;
			char c = str.charAt(idx);
			// An optional leading sign is consumed before the mandatory P, and only '-' marks the
			// duration negative.
			if (c == '-') {
				isNegative = true;
				idx++;
			} else if (c == '+') {
				isNegative = false;
				idx++;
			}
			// init du parser
			if (str.charAt(idx) != 'P') {
				throw new IllegalArgumentException(MESSAGES[12]);
			}

			idx++;

			// on initialise le parsing
			int anneeInt = -1;
			int moisInt = -1;
			int jourInt = -1;
			int heureInt = -1;
			int minuteInt = -1;
			int secondeInt = -1;
			int milliSecondeInt = -1;
			// fracCounter holds the whole-second part once a '.' has been read, and stays -1
			// otherwise.
			int fracCounter = -1;
			// isHeure switches on at 'T' and decides whether 'M' means minutes or months.
			boolean isHeure = false;

			StringBuilder temp = new StringBuilder();

			// Digits accumulate in temp until a designator arrives, and that designator then takes
			// the accumulated number as its value.
			for (int i = idx; i < strLen; i++) {
				char c1 = str.charAt(i);
				if (Character.isDigit(c1)) {
					temp.append(c1);
				} else {
					// detect and control
					if (c1 == 'T') {
						if (isHeure) {
							throw new IllegalArgumentException(MESSAGES[3]);
						}
						isHeure = true;
					} else {
						int value = 0;
						int digits = temp.length();
						if (temp.length() > 0) {
							try {
								// A digit run too large for an int fails here and goes to the
								// error path.
								value = Integer.parseInt(temp.toString());
							} catch (NumberFormatException ex) {
								throw new IllegalArgumentException(MESSAGES[7]);
							}
							temp.setLength(0);
						}
						// After a '.', only 'S' may follow, and only in the time part.
						if (fracCounter >= 0) {
							if (c1 == 'S') {
								// traitement des secondes et des millisecondes
								if (!isHeure) {
									throw new IllegalArgumentException(MESSAGES[19]);
								}
								if (secondeInt != -1) {
									throw new IllegalArgumentException(MESSAGES[18]);
								}
								secondeInt = fracCounter;
								// fraction digits of a second, to milliseconds
								milliSecondeInt = (int) (value * Math.pow(10, 3 - digits));
								fracCounter = -1;
							} else {
								throw new IllegalArgumentException(MESSAGES[1]);
							}
						} else {
							if (c1 == '.') {
								// init du fractional
								fracCounter = value;
								value = 0;
							} else if (isHeure) {
								// control heure
								if (c1 == 'Y' || c1 == 'D') {
									throw new IllegalArgumentException(MESSAGES[9]);
								}
								// heure
								if (c1 == 'S') {
									if (secondeInt != -1) {
										throw new IllegalArgumentException(MESSAGES[18]);
									}
									secondeInt = value;
									value = 0;
								} else if (c1 == 'M') {
									if (minuteInt != -1) {
										throw new IllegalArgumentException(MESSAGES[15]);
									}
									if (secondeInt != -1) {
										throw new IllegalArgumentException(MESSAGES[5]);
									}
									minuteInt = value;
									value = 0;

								} else if (c1 == 'H') {
									if (heureInt != -1) {
										throw new IllegalArgumentException(MESSAGES[10]);
									}
									if (minuteInt != -1) {
										throw new IllegalArgumentException(MESSAGES[21]);
									}
									if (secondeInt != -1) {
										throw new IllegalArgumentException(MESSAGES[17]);
									}
									heureInt = value;
									value = 0;
								}
							} else {
								// controle
								if (c1 == 'H' || c1 == 'S') {
									throw new IllegalArgumentException(MESSAGES[16]);
								}
								if (c1 == 'Y') {
									if (anneeInt != -1) {
										throw new IllegalArgumentException(MESSAGES[2]);
									}
									if (moisInt != -1) {
										throw new IllegalArgumentException(MESSAGES[8]);
									}
									if (jourInt != -1) {
										throw new IllegalArgumentException(MESSAGES[20]);
									}
									anneeInt = value;
									value = 0;

								} else if (c1 == 'M') {
									if (moisInt != -1) {
										throw new IllegalArgumentException(MESSAGES[14]);
									}
									if (jourInt != -1) {
										throw new IllegalArgumentException(MESSAGES[4]);
									}
									moisInt = value;
									value = 0;

								} else if (c1 == 'D') {
									if (jourInt != -1) {
										throw new IllegalArgumentException(MESSAGES[6]);
									}
									jourInt = value;
									value = 0;

								}
							}

						}

					}
				}
			}

			// Units never written stay -1 and become 0 here, so "PT5M" leaves every field except
			// minutes at zero.
			years = anneeInt == -1 ? 0 : anneeInt;
			months = moisInt == -1 ? 0 : moisInt;
			days = jourInt == -1 ? 0 : jourInt;
			hours = heureInt == -1 ? 0 : heureInt;
			minutes = minuteInt == -1 ? 0 : minuteInt;
			seconds = secondeInt == -1 ? 0 : secondeInt;
			milliseconds = milliSecondeInt == -1 ? 0 : milliSecondeInt;

			negative = isNegative;

			return true;
		} catch (IllegalArgumentException ex) {
			// On a format error the message is logged, every field is zeroed below, and the method
			// still returns true.
			DebugLog.log(MESSAGES[11] + ex.getMessage());
		}

		years = 0;
		months = 0;
		days = 0;

		hours = 0;
		minutes = 0;
		seconds = 0;
		milliseconds = 0;

		negative = false;
		return true;
	}

	@Override
	public WDObjet toWDObjet() {
		// Years and months are folded back with the same 360- and 30-day factors, and negative
		// becomes a sign argument of -1, otherwise 1.
		return new WDDuree(years * DAYS_PER_YEAR + months * DAYS_PER_MONTH + days, hours, minutes, seconds,
				milliseconds, negative ? -1 : 1);
	}

	@Override
	public void reset() {
		years = 0;
		months = 0;
		days = 0;

		hours = 0;
		minutes = 0;
		seconds = 0;
		milliseconds = 0;

		negative = false;
	}

	@Override
	public Object getValue() {
		// The value object itself is handed out, and getValueClass reports this same class.
		return this;
	}

	@Override
	public void release() {
	}

	@Override
	@SuppressWarnings("unchecked")
	public Class getValueClass() {
		return this.getClass();
	}

	@Override
	public String toString() {
		// Every unit is written even when zero, while milliseconds appear only when non-zero and
		// are padded to three digits, so 5 ms prints as ".005". MESSAGES[0] separates the day
		// count from the hours.
		StringBuilder buff = new StringBuilder();

		if (negative)
			buff.append('-');
		buff.append('P');
		buff.append(years);
		buff.append('Y');
		buff.append(months);
		buff.append('M');
		buff.append(days);
		buff.append(MESSAGES[0]);
		buff.append(hours);
		buff.append('H');
		buff.append(minutes);
		buff.append('M');
		buff.append(seconds);
		if (milliseconds != 0) {
			buff.append('.');
			buff.append(String.format("%03d", milliseconds));
		}
		buff.append('S');

		return buff.toString();
	}

	private int years = 0;

	private int months = 0;

	private int days = 0;

	private int hours = 0;

	private int minutes = 0;

	private int seconds = 0;

	private int milliseconds = 0;

	private boolean negative = false;

	/**
	 * The 360-day year and 30-day month convert between the single WDDuree day count and the year,
	 * month and day fields, and splitting then summing with them gives back the same total.
	 */
	private static final int DAYS_PER_YEAR = 360;

	private static final int DAYS_PER_MONTH = 30;

	/**
	 * Texts used by the parser's error checks, with entry 11 prefixing each logged error and entry
	 * 0 written by toString between days and hours.
	 */
	private static final String MESSAGES[] = {decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars(""))
	};

}
