// Stand-in for the kobjects library (not available here): reads ISO 8601 dates, times and date-times.
package org.kobjects.isodate;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

public class IsoDate
{
	public static final int DATE = 1;
	public static final int TIME = 2;
	public static final int DATE_TIME = 3;

	// A date is taken at midnight, a time on 1970-01-01; without a zone, UTC.
	public static Date stringToDate( String text, int type )
	{
		DateTimeFormatter format = type == DATE ? DateTimeFormatter.ISO_DATE : type == TIME ? DateTimeFormatter.ISO_TIME : DateTimeFormatter.ISO_DATE_TIME;
		TemporalAccessor parsed = format.parse( text.trim() );
		LocalDate date = type == TIME ? LocalDate.EPOCH : LocalDate.from( parsed );
		LocalTime time = type == DATE ? LocalTime.MIDNIGHT : LocalTime.from( parsed );
		ZoneOffset zone = parsed.isSupported( ChronoField.OFFSET_SECONDS ) ? ZoneOffset.from( parsed ) : ZoneOffset.UTC;
		return Date.from( OffsetDateTime.of( date, time, zone ).toInstant() );
	}
}
