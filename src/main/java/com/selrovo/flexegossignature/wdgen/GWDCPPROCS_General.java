/*
 * Holds licence and version checks for the app. ppCheckLicenseNumber sends the site number to the
 * Users web service and reports false only when the licence count in the reply is 0.
 * ppCheckOnlineVersion fetches the version text from the project's version URL, stores it in the
 * shared grServerVersion and compares it with the local version. ppCompareVersions uses that
 * result to offer an update through the APK URL and closes the login window. init must run first
 * so that grServerVersion is a real number registered as a global.
 */
package com.selrovo.flexegossignature.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Each procedure pairs initExecProcGlobale with finExecProcGlobale in a finally block, so the end
 * call runs even on an early return or an exception.
 */
class GWDCPPROCS_General extends WDCollProcAndroid {
	// VARIABLES GLOBALES
	public static WDObjet vWD_grServerVersion = WDVarNonAllouee.ref; // grServerVersion


	/**
	 * Replaces the unallocated placeholder with a real set to 0 and registers it under
	 * PROCS_General so other code can reach it by name.
	 */
	public static void init() {
		// VARIABLES GLOBALES
		vWD_grServerVersion = new WDReel();
		vWD_grServerVersion.setValeur( 0 );

		// INITIALISATION DES VARIABLES GLOBALES
		declarerVariableGlobale("PROCS_General","grServerVersion",vWD_grServerVersion);
	}


	public static WDObjet fWD_ppCheckLicenseNumber( WDObjet vWD_iSiteLicense )	{
		initExecProcGlobale("ppCheckLicenseNumber");
		try {

			// CONSTANTES
			final WDVarNonAllouee vWD_IDAllTreats = WDVarNonAllouee.ref; // (Variable non allouée)
			final WDVarNonAllouee vWD_IDAppointments = WDVarNonAllouee.ref; // (Variable non allouée)

			// DECLARATIONS
			WDObjet vWD_sVal = new WDChaineU(); // sVal
			WDObjet vWD_iWSDLicences = new WDEntier4(); // iWSDLicences

			// WEBSERVICES
			WDObjet	vWS_MyWsCheckFLEXLicence             = new WDInstance(new WDWSEntiteXSD( "Users", "CheckFLEXLicence")); // MyWsCheckFLEXLicence
			WDObjet	vWS_MyWsCheckFLEXLicenceResponse     = new WDInstance(new WDWSEntiteXSD( "Users", "CheckFLEXLicenceResponse")); // MyWsCheckFLEXLicenceResponse


			// PARAMETRES
			vWD_iSiteLicense	= WDParametre.traiterParametre( vWD_iSiteLicense,1,false,8); // iSiteLicense

			vWS_MyWsCheckFLEXLicence.get("sSiteNumber").setValeur( vWD_iSiteLicense );
			
			// The web service call is synchronous; the whole response record is copied before its
			// result field is read.
			vWS_MyWsCheckFLEXLicenceResponse.setValeur(WDWSManager.getClientWS("Users","Users").invoquerMethode("CheckFLEXLicence",vWS_MyWsCheckFLEXLicence));
			vWD_sVal.setValeur( vWS_MyWsCheckFLEXLicenceResponse.get("CheckFLEXLicenceResult") );
			// third ':'-separated field of the result holds the licence count
			vWD_iWSDLicences.setValeur( WDAPIChaine.extraitChaine( vWD_sVal,3,new WDChaineU(":"),0) );
			
			if (vWD_iWSDLicences.opEgal( 0 ) )	{
				return new WDBooleen( false );
			}		
		
			return new WDBooleen( true );
		}
		finally{
			finExecProcGlobale();
		}
	}

	//-----------------------------------------------------------------------------------------------

	public static WDObjet fWD_ppCheckOnlineVersion( WDObjet vWD_sLocalVersion ) {
		initExecProcGlobale("ppCheckOnlineVersion");
		try {
			// CONSTANTES
			final WDVarNonAllouee vWD_Requete_GET = WDVarNonAllouee.ref; // (Variable non allouée)
			final WDVarNonAllouee vWD_Requete_POST = WDVarNonAllouee.ref; // (Variable non allouée)

			// DECLARATIONS
			WDObjet vWD_rVersion = new WDReel(); // rVersion
			WDObjet vWD_sOnlineVersion = new WDChaineA(); // sOnlineVersion

			// PARAMETRES
			vWD_sLocalVersion	= WDParametre.traiterParametre( vWD_sLocalVersion,1,false,16); // sLocalVersion

			WDObjet vWD_cMyRequest = new WDInstance(new WDHTTPRequete()); // cMyRequest
			WDObjet vWD_cMyResponse = new WDInstance(new WDHTTPReponse()); // cMyResponse

			vWD_cMyRequest.setProp(EWDPropriete.PROP_URL,GWDPFLEX_eGOS_Signature.ms_Project.vWD_gsVersionURL);
			// On a detected error the method returns false before touching grServerVersion, so
			// that global keeps its earlier value, which is 0 if no fetch has succeeded.
			vWD_cMyResponse.setValeur(WDAPIHttp.HTTPEnvoie(vWD_cMyRequest));
			// request failed
			if ((WDObjet.ErreurDetectee).getBoolean()) {
				return new WDBooleen( false );
			}

			// The versions are compared as real numbers, so "1.5" counts as newer than "1.10" (1.5
			// ≥ 1.1).
			vWD_rVersion.setValeur( vWD_sLocalVersion );
			vWD_sOnlineVersion.setValeur( vWD_cMyResponse.getProp(EWDPropriete.PROP_CONTENU) );
			// Assigning the body text to the real global converts it to a number;
			// ppCompareVersions shows this value in its prompt.
			vWD_grServerVersion.setValeur( vWD_sOnlineVersion );
			if (vWD_rVersion.opSupEgal( vWD_grServerVersion ) ) {
				return new WDBooleen( true );
			}
			
			return new WDBooleen( false );
		}
		finally{
			finExecProcGlobale();
		}
	}

	//-----------------------------------------------------------------------------------------------

	public static void fWD_ppDownloadAPK() {
		initExecProcGlobale("ppDownloadAPK");
		try {
			// Hands the APK URL to whatever app the system associates with it; this code does not
			// download the file itself.
			WDAPIDiversSTD.lanceAppliAssociee(GWDPFLEX_eGOS_Signature.ms_Project.vWD_gsApkURL.getString());
		}
		finally{
			finExecProcGlobale();
		}
	}

	//-----------------------------------------------------------------------------------------------

	public static void fWD_ppCompareVersions( WDObjet vWD_sVersion ) {
		initExecProcGlobale("ppCompareVersions");
		try {
			//PARAMETRES
			vWD_sVersion	= WDParametre.traiterParametre( vWD_sVersion,1,false,16); // sVersion

			// A false result covers both an older local version and a failed request, so the
			// prompt appears in either case.
			if (!fWD_ppCheckOnlineVersion(vWD_sVersion).getBoolean() )	{
				// The dialog returns the 1-based index of the pressed button, so 1 means OK and
				// starts the update.
				if (WDAPIDialogue.dialogue(new WDChaineU("You are not using the newest version of the App\r\nLocal: ").opPlus(vWD_sVersion).opPlus("\r\n").opPlus("Server: ").opPlus(vWD_grServerVersion).opPlus("\r\n").opPlus("Would you like to update it now?").getString(),new WDSerie(new WDObjet[] {new WDChaineU("OK"),new WDChaineU("Cancel")}) ).opEgal( 1 ) ) {
					fWD_ppDownloadAPK();
				}
				
				// This runs whichever button was pressed, so an out-of-date app always ends with
				// the login window closed.
				WDAPIFenetre.ferme( GWDPFLEX_eGOS_Signature.ms_Project.mWD_WIN_Login );
			}
			
		}
		finally{
			finExecProcGlobale();
		}
	}
}
