/*
 * Drives the app's windows and procedures against local HTTP servers from StandInServers. Every
 * host name the app uses is mapped to them through the stubs.hosts property. A custom Host records
 * each displayed line and dialog message and answers each dialog with a value the test chooses.
 * Before each test all windows are closed and the server data is reset, so tests do not depend on
 * each other's order. The tests cover the update check at start, the licence check, the patient
 * list and its hand-over to WIN_Main, and sending a drawn signature as a JPEG.
 */
package com.selrovo.flexegossignature.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.StandInData;
import standin.StandInServers;

// The app's jobs through its own windows and procedures, against the stand-in servers on 127.0.0.1.
public class AppJobsTest
{
	/**
	 * The GUID of a patient in the copied data: selecting list row 2 hands it to WIN_Main, and a
	 * signature sent for it is saved as <guid>.jpg.
	 */
	private static final String GUID_PATEL = "a81d44e0-5c2b-4f7e-8d39-6b1e0f9a2c54";

	private static StandInServers servers;
	private static Path data;
	/**
	 * Shared by all tests through the Host set below; fermerTout empties them before each test.
	 */
	private static final List<String> lignes = new ArrayList<String>();
	private static final List<String> dialogues = new ArrayList<String>();
	/**
	 * The button index every dialog returns; a test sets it before the action that asks.
	 */
	private static int reponse;
	/**
	 * Saved because demarrer points user.dir at the data copy; arreter puts it back.
	 */
	private static final String repertoire = System.getProperty( "user.dir" );

	private static final GWDPFLEX_eGOS_Signature projet = GWDPFLEX_eGOS_Signature.ms_Project;

	@BeforeClass
	public static void demarrer() throws IOException
	{
		// Works on a copy, so tests can rewrite version.txt and add signatures freely.
		data = StandInData.copie();
		// Port 0 lets the system choose a free port, read back through port().
		servers = new StandInServers( 0, data );
		String base = "http://127.0.0.1:" + servers.port();
		// Sends the users, signature and updates hosts to the local base URL.
		System.setProperty( "stubs.hosts", "users.example=" + base + ",signature.example=" + base + ",updates.example=" + base );
		// gsDataDir, where WIN_Signature saves the JPEG it sends.
		System.setProperty( "user.dir", data.toString() );
		// Set before the launcher runs, so output from start-up is recorded too.
		Host.set( new Host()
		{
			public void afficher( String _ligne ) { lignes.add( _ligne ); }
			public int dialogue( String _message, String[] _boutons ) { dialogues.add( _message ); return reponse; }
		} );
		// Started as the launcher starts it, short of opening the first window.
		new GWDPFLEX_eGOS_Signature.WDLanceur().init();
		projet.initCollections();
	}

	@AfterClass
	public static void arreter()
	{
		servers.stop();
		System.setProperty( "user.dir", repertoire );
	}

	@Before
	public void fermerTout() throws IOException
	{
		// Windows are shared fields of the project object, so anything left open by an earlier
		// test is closed until no current window remains.
		while( WDFenetre.getFenetreCourante() != null )
			WDFenetre.getFenetreCourante().fermer();
		// Gives the server the same version the app reports as local (Local: 1.46), so opening
		// WIN_Login asks nothing unless a test changes this file.
		Files.write( data.resolve( "version.txt" ), "1.46".getBytes() );
		// Removed so that the JPEG read in the send test must come from this run.
		Files.deleteIfExists( signature( GUID_PATEL ) );
		lignes.clear();
		dialogues.clear();
	}

	private static boolean affiche( String _ligne )
	{
		return lignes.contains( _ligne );
	}

	// WIN_Main opened by the test: the licence check stays in force for the app.
	private static GWDFWIN_Main ouvrirMain()
	{
		WDAPIFenetre.ouvre( "WIN_Main" );
		return projet.mWD_WIN_Main;
	}

	private static GWDFWIN_Select_Patient listerPatients( GWDFWIN_Main _main )
	{
		_main.mWD_BTN_Select.clic();
		return projet.mWD_WIN_Select_Patient;
	}

	private static GWDFWIN_Signature signer( String _guid )
	{
		WDAPIFenetre.ouvre( "WIN_Signature", new WDChaineU( _guid ) );
		return projet.mWD_WIN_Signature;
	}

	private static void dessiner( GWDFWIN_Signature _fenetre )
	{
		// Press, drag and release draw one stroke from (10,10) to (200,60), so the image has
		// pixels to send.
		_fenetre.mWD_IMG_SIGNATURE.appui( 10, 10 );
		_fenetre.mWD_IMG_SIGNATURE.mouvement( 200, 60 );
		_fenetre.mWD_IMG_SIGNATURE.relache( 200, 60 );
	}

	private static Path signature( String _guid )
	{
		return data.resolve( "signatures" ).resolve( _guid + ".jpg" );
	}

	@Test
	public void startOpensWinLoginAndAnUpToDateVersionAsksNothing()
	{
		// A fresh launcher runs the whole start-up, including opening the first window.
		GWDPFLEX_eGOS_Signature.WDLanceur lanceur = new GWDPFLEX_eGOS_Signature.WDLanceur();
		lanceur.init();
		lanceur.run();
		assertTrue( projet.mWD_WIN_Login.isOuverte() );
		assertTrue( dialogues.isEmpty() );
	}

	@Test
	public void newerServerVersionOffersTheApkAndClosesWinLogin() throws IOException
	{
		Files.write( data.resolve( "version.txt" ), "1.50".getBytes() );
		// With 1 as the dialog's answer, the assertions below expect the APK address to be opened
		// and WIN_Login closed.
		reponse = 1;
		WDAPIFenetre.ouvre( "WIN_Login" );
		// The server's "1.50" is shown as "1.5", while the local version keeps "1.46".
		assertTrue( dialogues.get( 0 ).contains( "Local: 1.46\r\nServer: 1.5\r\n" ) );
		assertTrue( affiche( "open: https://updates.example/eGOS_signature/FLEX%20eGOS%20Signature.apk" ) );
		assertFalse( projet.mWD_WIN_Login.isOuverte() );
	}

	@Test
	public void refusedLicenceShowsAnErrorAndStaysOnWinLogin()
	{
		WDAPIFenetre.ouvre( "WIN_Login" );
		// A site licence the server refuses; the app shows an error line and opens no WIN_Main.
		projet.mWD_WIN_Login.mWD_EDT_SiteLicense.saisir( "1234" );
		projet.mWD_WIN_Login.mWD_BTN_Login.clic();
		assertTrue( affiche( "error: The site licence was refused" ) );
		assertTrue( projet.mWD_WIN_Login.isOuverte() );
		assertFalse( projet.mWD_WIN_Main.isOuverte() );
	}

	@Test
	public void selectButtonListsTheUnsignedPatients()
	{
		GWDFWIN_Select_Patient liste = listerPatients( ouvrirMain() );
		assertTrue( liste.isOuverte() );
		// Four unsigned rows are listed; rows are numbered from 1.
		assertEquals( 4, liste.mWD_LOOP_Config.getNbLignes() );
		assertEquals( "Mrs Margaret Hughes", liste.mWD_LOOP_Config.get( 1 ).get( "ATT_Name" ).getString() );
		assertEquals( "12/03/1948", liste.mWD_LOOP_Config.get( 1 ).get( "ATT_Info" ).getString() );
		// A listed role with SigPatID 0 shows its eligibility instead of a date of birth.
		assertEquals( "Performer", liste.mWD_LOOP_Config.get( 3 ).get( "ATT_Info" ).getString() );
	}

	@Test
	public void selectingARowHandsThatPatientToWinMain()
	{
		GWDFWIN_Main main = ouvrirMain();
		// Choosing a row closes the list and copies that patient, name and GUID, into WIN_Main.
		listerPatients( main ).mWD_LOOP_Config.selectionner( 2 );
		assertFalse( projet.mWD_WIN_Select_Patient.isOuverte() );
		assertEquals( "Mr James Patel", main.mWD_STC_Patient.getString() );
		assertEquals( GUID_PATEL, main.vWD_gstPatient.checkType( GWDCSTEGOSPatient.class ).mWD_SigGUID.getString() );
	}

	@Test
	public void backClosesThePatientListAndHandsNothing()
	{
		GWDFWIN_Main main = ouvrirMain();
		// Back closes the list without handing any patient over, so the patient label stays "".
		listerPatients( main ).mWD_BTN_Back.clic();
		assertFalse( projet.mWD_WIN_Select_Patient.isOuverte() );
		assertEquals( "", main.mWD_STC_Patient.getString() );
	}

	@Test
	public void drawnSignatureIsSentAsAJpegForTheChosenPatient() throws IOException
	{
		GWDFWIN_Main main = ouvrirMain();
		listerPatients( main ).mWD_LOOP_Config.selectionner( 2 );
		main.mWD_BTN_Sign.clic();
		GWDFWIN_Signature fenetre = projet.mWD_WIN_Signature;
		dessiner( fenetre );
		fenetre.mWD_BTN_Send.clic();
		// The file is written where WIN_Signature saves what it sends, under the data copy.
		byte[] jpeg = Files.readAllBytes( signature( GUID_PATEL ) );
		// FF D8 is the JPEG start-of-image marker, which shows that the file is a JPEG.
		assertEquals( (byte)0xFF, jpeg[0] );
		assertEquals( (byte)0xD8, jpeg[1] );
		assertTrue( affiche( "toast: Signature sent to Flex!" ) );
		assertFalse( fenetre.isOuverte() );
	}

	@Test
	public void refusedSignatureToastsTheServersReason()
	{
		// The server refuses an unknown GUID, and the app puts the server's reason into the toast.
		GWDFWIN_Signature fenetre = signer( "no-such-guid" );
		dessiner( fenetre );
		fenetre.mWD_BTN_Send.clic();
		assertTrue( affiche( "toast: There was a problem sending the signature to Flex (Unknown GUID)" ) );
	}

	@Test
	public void sendWithNothingDrawnSendsNothing()
	{
		GWDFWIN_Signature fenetre = signer( GUID_PATEL );
		// With nothing drawn, Send neither sends nor closes, so no toast line appears.
		fenetre.mWD_BTN_Send.clic();
		assertTrue( fenetre.isOuverte() );
		assertFalse( lignes.stream().anyMatch( l -> l.startsWith( "toast:" ) ) );
	}

	@Test
	public void resetClearsTheDrawingSoSendSendsNothing()
	{
		GWDFWIN_Signature fenetre = signer( GUID_PATEL );
		dessiner( fenetre );
		fenetre.mWD_BTN_Reset.clic();
		fenetre.mWD_BTN_Send.clic();
		assertTrue( fenetre.isOuverte() );
		assertFalse( lignes.stream().anyMatch( l -> l.startsWith( "toast:" ) ) );
		// Reset empties the drawing, which is why the Send that follows sends nothing.
		assertEquals( 0, fenetre.mWD_IMG_SIGNATURE.getNbPixelsDessines() );
	}
}
