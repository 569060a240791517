/*
 * Defines the login window and the Android activity that shows it. The activity hands back the
 * window instance held by the project object. When the window initialises, it passes the project's
 * application version to fWD_ppCompareVersions. creerChamps builds the edit field and the button,
 * and initialiserObjet then configures and adds each one, so creerChamps must already have run. A
 * click on the button sends the edit field to fWD_ppCheckLicenseNumber, which opens WIN_Main on
 * true or shows an error otherwise.
 */
package com.selrovo.flexegossignature.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * The first window: checks the version when it opens, and the site licence before WIN_Main.
 */
public class GWDFWIN_Login extends WDFenetre
{
	/**
	 * This is the Android activity that hosts this window, the application's launcher.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the shared instance from the project object rather than creating a window,
			// so the activity and the project work on the same window.
			return GWDPFLEX_eGOS_Signature.ms_Project.mWD_WIN_Login;
		}
	}

	public GWDEDT_SiteLicense mWD_EDT_SiteLicense;
	public GWDBTN_Login mWD_BTN_Login;

	@Override
	public void init()
	{
		super.init();
		// ppCompareVersions(ProjetInfo(piVersion)): an update offered closes this window
		GWDCPPROCS_General.fWD_ppCompareVersions(new WDChaineU(GWDPFLEX_eGOS_Signature.ms_Project.getVersionApplication()));
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		mWD_EDT_SiteLicense = new GWDEDT_SiteLicense();
		mWD_BTN_Login = new GWDBTN_Login();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_Login");
		super.setType(1);
		super.setTitre("Login");
		super.setTailleInitiale(268, 403);
		super.setPersistant(false);
		activerEcoute();
		// Each control configures itself before it is added under its name, and
		// terminerInitialisation runs only after both controls are in the window.
		mWD_EDT_SiteLicense.initialiserObjet();
		super.ajouter("EDT_SiteLicense", mWD_EDT_SiteLicense);
		mWD_BTN_Login.initialiserObjet();
		super.ajouter("BTN_Login", mWD_BTN_Login);
		super.terminerInitialisation();
	}

	class GWDEDT_SiteLicense extends WDSaisie
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("EDT_SiteLicense");
			super.setType(2);
			super.setLibelle("Site licence number");
			super.setPositionInitiale(18, 120);
			super.setTailleInitiale(228, 40);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDBTN_Login extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("BTN_Login");
			super.setType(4);
			super.setLibelle("Login");
			super.setPositionInitiale(84, 200);
			super.setTailleInitiale(100, 40);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The check receives the field object itself at the moment of the click, and its
			// boolean result alone chooses between opening WIN_Main and showing the error.
			super.clicSurBoutonGauche();
			// SI ppCheckLicenseNumber(EDT_SiteLicense) ALORS Ouvre(WIN_Main) SINON Erreur
			if(GWDCPPROCS_General.fWD_ppCheckLicenseNumber(mWD_EDT_SiteLicense).getBoolean()) {
				WDAPIFenetre.ouvre("WIN_Main");
			} else {
				WDAPIDialogue.erreur("The site licence was refused");
			}
		}

		@Override
		public void activerEcoute()
		{
			// Only the button registers a click listener here; the activerEcoute methods of the
			// window and the edit field are empty.
			super.activerEcouteurClic();
		}
	}
}
