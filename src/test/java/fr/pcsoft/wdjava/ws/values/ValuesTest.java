package fr.pcsoft.wdjava.ws.values;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDDuree;

import org.junit.Test;
import org.ksoap2.serialization.SoapObject;

public class ValuesTest
{
	// An empty element of a response is read as an empty SoapObject.
	@Test
	public void emptyElementParsesAsZeroAndEmptyText()
	{
		IntValue number = new IntValue();
		// Parsing "12" first shows that the empty element replaces an earlier value rather than
		// keeping it.
		number.parseObject( "12" );
		number.parseObject( new SoapObject( "urn:Users", "iCount" ) );
		assertEquals( 0, number.toWDObjet().getInt() );
		StringValue text = new StringValue();
		text.parseObject( new SoapObject( "urn:Users", "sName" ) );
		assertEquals( "", text.toWDObjet().getString() );
	}

	@Test
	public void durationParsesAFullDurationAndResetsOnAMalformedOne()
	{
		DurationValue duration = new DurationValue();
		duration.parseObject( "P1Y2M3DT4H5M6.7S" );
		WDDuree parsed = (WDDuree)duration.toWDObjet();
		// A year is 360 days, a month 30.
		assertEquals( 360 + 2 * 30 + 3, parsed.getDays() );
		assertEquals( 4 * 3600 + 5 * 60 + 6, parsed.getHours() * 3600 + parsed.getMinutes() * 60 + parsed.getSeconds() );
		// A fraction of a second is a decimal fraction: .7 is 700 ms, written back as .700.
		assertEquals( 700, parsed.getMilliseconds() );
		assertTrue( duration.toString().endsWith( "6.700S" ) );
		// A negative duration keeps its sign when written back.
		duration.parseObject( "-PT1H" );
		assertTrue( duration.toString().startsWith( "-P" ) );
		// Y may only come before T. Here parsing fails and the value resets to zero.
		duration.parseObject( "PT1Y" );
		assertEquals( 0, duration.toWDObjet().getLong() );
	}
}
