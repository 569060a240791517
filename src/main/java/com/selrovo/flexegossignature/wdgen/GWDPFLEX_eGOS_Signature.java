/*
 * Builds the single project object for the app and drives its startup. Class loading creates
 * ms_Project: its constructor registers four window objects and two web-service descriptions, and
 * the static block at the end then sets language, procedure-collection name and palette.
 * WDLanceur.init passes the application names through GWDPFLEX_eGOS_Signature_InitProjet to
 * initialiserProjet, and run then calls lancerProjet. initProjet creates the four global strings:
 * the data directory, database name and the two update addresses. The other overrides return fixed
 * settings such as the version, package root, icon and a default screen geometry.
 */
package com.selrovo.flexegossignature.wdgen;

import com.selrovo.flexegossignature.R;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ws.WDWSManager;

public class GWDPFLEX_eGOS_Signature extends WDProjet
{
	/**
	 * These four globals share the WDVarNonAllouee.ref placeholder until initProjet assigns each a
	 * new WDChaineU, so code that reads them earlier gets that placeholder.
	 */
	public static WDObjet vWD_gsDataDir = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsDbName = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsVersionURL = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsApkURL = WDVarNonAllouee.ref;
	/**
	 * Static initializers run in textual order, so this instance exists before the static block
	 * below uses it; moving that block above this line would make it throw NullPointerException.
	 */
	public static GWDPFLEX_eGOS_Signature ms_Project = new GWDPFLEX_eGOS_Signature();
	/**
	 * Each getter returns the same window object every time, after calling verifierOuverte on it.
	 */
	public GWDFWIN_Main getWIN_Main()
	{
	    mWD_WIN_Main.verifierOuverte();
		return mWD_WIN_Main;
	}
	public GWDFWIN_Main mWD_WIN_Main = new GWDFWIN_Main();
	public GWDFWIN_Signature getWIN_Signature()
	{
	    mWD_WIN_Signature.verifierOuverte();
		return mWD_WIN_Signature;
	}
	public GWDFWIN_Signature mWD_WIN_Signature = new GWDFWIN_Signature();
	public GWDFWIN_Select_Patient getWIN_Select_Patient()
	{
	    mWD_WIN_Select_Patient.verifierOuverte();
		return mWD_WIN_Select_Patient;
	}
	public GWDFWIN_Select_Patient mWD_WIN_Select_Patient = new GWDFWIN_Select_Patient();
	public GWDFWIN_Login getWIN_Login()
	{
	    mWD_WIN_Login.verifierOuverte();
		return mWD_WIN_Login;
	}
	public GWDFWIN_Login mWD_WIN_Login = new GWDFWIN_Login();
	
	/**
	 * Instance field initializers run after super() and before this body, so every window passed
	 * to ajouterFenetre is already constructed.
	 */
	public GWDPFLEX_eGOS_Signature()
	{
		super();
		ajouterFenetre("WIN_Main", mWD_WIN_Main);
		ajouterFenetre("WIN_Signature", mWD_WIN_Signature);
		ajouterFenetre("WIN_Select_Patient", mWD_WIN_Select_Patient);
		ajouterFenetre("WIN_Login", mWD_WIN_Login);
		WDWSManager.declarerWebService("Users", "https://users.example/USERS_WEB/awws/Users.awws?wsdl");
		WDWSManager.declarerWebService("EGOSSignature", "https://signature.example/EGOSSIGNATURE_WEB/EGOSSignature.awws?wsdl");
	}
	
	public void initProjet()
	{
		// The data directory is read from fRepEnCours when initProjet runs, not at class load.
		vWD_gsDataDir = new WDChaineU();
			vWD_gsDataDir.setValeur(WDAPIFichier.fRepEnCours());
		ajouterVariableGlobale("gsDataDir", vWD_gsDataDir);
		vWD_gsDbName = new WDChaineU();
			vWD_gsDbName.setValeur("EGOSEngSignatureApp");
		ajouterVariableGlobale("", vWD_gsDbName);
		// Both update addresses are registered empty and given their values only at the end of
		// this method.
		vWD_gsVersionURL = new WDChaineU();
		ajouterVariableGlobale("gsVersionURL", vWD_gsVersionURL);
		vWD_gsApkURL = new WDChaineU();
		ajouterVariableGlobale("gsApkURL", vWD_gsApkURL);
		vWD_gsVersionURL.setValeur("https://updates.example/eGOS_signature/version.txt");
		vWD_gsApkURL.setValeur("https://updates.example/eGOS_signature/FLEX%20eGOS%20Signature.apk");
	}
	
	public static class WDLanceur extends WDAbstractLanceur
	{
		public void init()
		{
			// Passes null, so initialiserProjet gets no argument array from the launcher.
			GWDPFLEX_eGOS_Signature_InitProjet(null);
		}
		
		public void run()
		{
			ms_Project.lancerProjet();
		}
		
	}
	
	/**
	 * Static so the launcher can call it; it goes through ms_Project and throws
	 * NullPointerException once GWDPFLEX_eGOS_Signature_TermineProjet has run.
	 */
	static void GWDPFLEX_eGOS_Signature_InitProjet(String[] param)
	{
		ms_Project.initialiserProjet(
			"FLEX eGOS Signature",
			"FLEX eGOS Signature And",
			param);
	}
	
	public String getVersionApplication()
	{
		return "1.46";
	}
	
	public String getNomSociete()
	{
		return "Example Company";
	}
	
	public String getNomAPK()
	{
		return "FLEX eGOS Signature";
	}
	
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}
	
	public boolean isModeAnsi()
	{
		return false;
	}
	
	public boolean isAffectationTableauParCopie()
	{
		return false;
	}
	
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}
	
	public String getPackageRacine()
	{
		return "com.selrovo.flexegossignature";
	}
	
	public int getIdIconeApplication()
	{
		return R.drawable.ic_launcher4_0;
	}
	
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}
	
	public String getAdresseEmail()
	{
		return "";
	}
	
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}
	
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	public String getFichierWDM()
	{
		return null;
	}
	
	/**
	 * Each call pairs a design-time source name with a generated resource id; ic_launcher4_0 is
	 * the same id that getIdIconeApplication returns.
	 */
	protected void declarerRessources()
	{
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OPTINET_SIGNATURE\\IOB18031.PNG?E5", R.drawable.iob18031_14_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OPTINET_SIGNATURE\\IOB01610.PNG?E5", R.drawable.iob01610_13_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OPTINET_SIGNATURE\\TEMPLATES\\WM\\230 SPATIUMN\\SPATIUMN_ROLLOVER.PNG", R.drawable.spatiumn_rollover_12, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OPTINET_SIGNATURE\\TEMPLATES\\WM\\230 SPATIUMN\\SPATIUMN_BREAK_PICT.PNG?E2_", R.drawable.spatiumn_break_pict_11_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OPTINET_SIGNATURE\\TEMPLATES\\WM\\230 SPATIUMN\\SPATIUMN_BREAK.PNG", R.drawable.spatiumn_break_10, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OPTINET_SIGNATURE\\IOB01360.PNG?E5", R.drawable.iob01360_9_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OPTINET_SIGNATURE\\IOB016801.PNG?E5", R.drawable.iob016801_8_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OPTINET_SIGNATURE\\IOB01680.PNG?E5", R.drawable.iob01680_7_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OPTINET_SIGNATURE\\IOB01620.PNG?E5", R.drawable.iob01620_6_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OPTINET_SIGNATURE\\IOB01365.PNG?E5", R.drawable.iob01365_5_selector, "");
		super.ajouterFichierAssocie("https://signature.example/EGOSSIGNATURE_WEB/EGOSSignature.awws?wsdl", R.raw.egossignature_4, "");
		super.ajouterFichierAssocie("https://users.example/USERS_WEB/awws/Users.awws?wsdl", R.raw.users_3, "");
		super.ajouterFichierAssocie("", R.raw.egossignature_2, "");
		super.ajouterFichierAssocie("C:\\My Mobile Projects\\Optinet_Signature\\ic_launcher4.png", R.drawable.ic_launcher4_0, "");
	}
	
	/**
	 * Describes a fixed reference screen: for example, LARGEUR_ECRAN gives 320 and HAUTEUR_ECRAN
	 * gives 480 at 160 dpi. Any constant without a case falls through to 0, the same value
	 * HAUTEUR_BARRE_BAS returns.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme eInfo)
	{
		switch(eInfo)
		{
			case DPI_ECRAN :
				return 160;
			case LARGEUR_ECRAN :
				return 320;
			case HAUTEUR_ECRAN :
				return 480;
			case HAUTEUR_BARRE_SYSTEME :
				return 24;
						case HAUTEUR_ACTION_BAR :
				return 48;
						case HAUTEUR_BARRE_TITRE :
				return 48;
						case HAUTEUR_BARRE_BAS :
				return 0;
		}
		return 0;
	}
	
	/**
	 * After this, ms_Project is null, and any later call that goes through it throws
	 * NullPointerException.
	 */
	protected static void GWDPFLEX_eGOS_Signature_TermineProjet()
	{
		ms_Project = null;
	}
	
	static 
	{
		// Sets a single language and the flags the framework expects before the project is
		// initialized.
		ms_Project.setLangueProjet(new int[]{2}, new int[]{0}, 2, false);
		ms_Project.setNomCollectionProcedure(new String[]{""});
		ms_Project.setPaletteCouleurGabarit(new int[]{
			});
	}
	
	/**
	 * Procedure collections are set up by delegating to GWDCPPROCS_General.init.
	 */
	public void initCollections()
	{
		GWDCPPROCS_General.init();
	}
	
}
