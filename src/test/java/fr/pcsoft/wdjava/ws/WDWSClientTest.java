/*
 * Calls the two web services through WDWSManager, declared with the project's WSDL addresses,
 * against local servers from StandInServers. The stubs.hosts property points both hosts at them.
 * The tests check a licence answer, a patient list returned as an XsdMemberCollection walked with
 * a FOR EACH loop, a SOAP fault raised as a runtime error, and a call redirected through the
 * client's address property.
 */
package fr.pcsoft.wdjava.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInData;
import standin.StandInServers;

// The two services as the project declares them, against the stand-in servers on a free local port.
public class WDWSClientTest
{
	private static StandInServers servers;
	private static Path data;

	@BeforeClass
	public static void startServers() throws Exception
	{
		data = StandInData.copie();
		// Port 0 lets the system choose a free port, read back through port().
		servers = new StandInServers( 0, data );
		String base = "http://127.0.0.1:" + servers.port();
		System.setProperty( "stubs.hosts", "users.example=" + base + ",signature.example=" + base );
	}

	@AfterClass
	public static void stopServers()
	{
		servers.stop();
		// Cleared so that later test classes do not inherit the host mapping.
		System.clearProperty( "stubs.hosts" );
	}

	// Declared as the project declares them, again after each test (one redirects Users).
	@Before
	@After
	public void declareServices()
	{
		WDWSManager.declarerWebService( "Users", "https://users.example/USERS_WEB/awws/Users.awws?wsdl" );
		WDWSManager.declarerWebService( "EGOSSignature", "https://signature.example/EGOSSIGNATURE_WEB/EGOSSignature.awws?wsdl" );
	}

	private static WDObjet checkLicence()
	{
		// Request and response are XSD entities wrapped in WDInstance. The call's result is
		// assigned into the response, which fills its members.
		WDObjet request = new WDInstance( new WDWSEntiteXSD( "Users", "CheckFLEXLicence" ) );
		request.get( "sSiteNumber" ).setValeur( 4711 );
		WDObjet response = new WDInstance( new WDWSEntiteXSD( "Users", "CheckFLEXLicenceResponse" ) );
		response.setValeur( WDWSManager.getClientWS( "Users", "Users" ).invoquerMethode( "CheckFLEXLicence", request ) );
		return response;
	}

	@Test
	public void checkLicenceAnswersTheRefusal()
	{
		// The member is asked for in lower case here but as CheckFLEXLicenceResult below; both
		// resolve, so member names are matched ignoring case.
		WDObjet result = checkLicence().get( "checkflexlicenceresult" );
		// The value itself and its PROP_VALEUR property give the same text.
		assertEquals( "4711::0", result.getString() );
		assertEquals( "4711::0", result.getProp( EWDPropriete.PROP_VALEUR ).getString() );
	}

	@Test
	public void patientsComeAsACollection() throws Exception
	{
		List<String> expected = new ArrayList<>();
		// subList(1, 5) skips the CSV header and keeps four patients; column 3 holds the first
		// name.
		for( String line : Files.readAllLines( data.resolve( "patients.csv" ) ).subList( 1, 5 ) )
			expected.add( line.split( "," )[3] );

		WDObjet response = WDWSManager.getClientWS( "EGOSSignature", "EGOSSignature" ).invoquerMethode( "App_GetPatientsOnline", new WDWSEntiteXSD( "EGOSSignature", "App_GetPatientsOnline" ) );
		WDObjet patients = response.get( "App_GetPatientsOnlineResult" ).get( "STEGOSPatient" );
		assertTrue( patients instanceof XsdMemberCollection );
		assertEquals( expected.size(), patients.getOccurrence().getInt() );
		// Occurrence 2 of the collection matches CSV row index 1, so collection indexes start at
		// 1.
		assertEquals( expected.get( 1 ), patients.get( 2 ).get( "SigFirstname" ).getString() );

		List<String> walked = new ArrayList<>();
		IWDParcours walk = WDParcoursFactory.pourTout( patients, null, null, null, null, 0, 0 );
		// testParcours moves to the next member and says whether there is one; finParcours ends
		// the walk.
		while( walk.testParcours() )
			walked.add( walk.getVariableParcours().get( "sigFirstname" ).getString() );
		walk.finParcours();
		assertEquals( expected, walked );
	}

	@Test
	public void faultRaisesTheRuntimeError()
	{
		try
		{
			// An operation the service does not have comes back as a fault, which must raise the
			// runtime error with the operation's name in its message.
			WDWSManager.getClientWS( "Users", "Users" ).invoquerMethode( "NoSuchOperation", new WDWSEntiteXSD( "Users", "NoSuchOperation" ) );
			fail( "no error" );
		}
		catch( fr.pcsoft.wdjava.core.d.c error )
		{
			assertTrue( error.getMessage(), error.getMessage().contains( "NoSuchOperation" ) );
		}
	}

	@Test
	public void adresseRedirectsLaterCalls()
	{
		// The host declared here is not mapped, so the call below succeeds only through the
		// PROP_ADRESSE set next. The @After declaration then restores Users.
		WDWSManager.declarerWebService( "Users", "https://unmapped.example/USERS_WEB/awws/Users.awws?wsdl" );
		WDWSManager.getClientWS( "Users", "Users" ).setProp( EWDPropriete.PROP_ADRESSE, new WDChaineU( "http://127.0.0.1:" + servers.port() + "/USERS_WEB/awws/Users.awws" ) );
		assertEquals( "4711::0", checkLicence().get( "CheckFLEXLicenceResult" ).getString() );
	}
}
