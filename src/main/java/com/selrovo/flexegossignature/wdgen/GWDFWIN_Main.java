/*
 * Defines the main window, its Android activity, three controls and a window-global gstPatient
 * that the controls share. The select button fetches the online patient list from the
 * EGOSSignature web service and opens WIN_Select_Patient with it. fWD_lpPopulatePatient stores the
 * chosen patient in gstPatient and shows the title, first name and last name in the label. The
 * sign button opens WIN_Signature with the SigGUID of gstPatient.
 */
package com.selrovo.flexegossignature.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * The main window: lists the patients waiting to sign, shows the chosen one and opens the signature.
 */
public class GWDFWIN_Main extends WDFenetre
{
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPFLEX_eGOS_Signature.ms_Project.mWD_WIN_Main;
		}
	}

	public GWDSTC_Patient mWD_STC_Patient;
	public GWDBTN_Select mWD_BTN_Select;
	public GWDBTN_Sign mWD_BTN_Sign;

	// Variable globale
	public WDObjet vWD_gstPatient = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] pTableauParametre)
	{
		super.declarerGlobale(pTableauParametre);
		// gstPatient is the patient chosen in WIN_Select_Patient; empty until one is chosen.
		vWD_gstPatient = new GWDCSTEGOSPatient();
		// gstPatient starts as an empty GWDCSTEGOSPatient that replaces the unallocated
		// placeholder. Later code assigns into this object rather than replacing it.
		super.ajouterVariableGlobale("gstPatient", vWD_gstPatient);
	}

	/**
	 * Keeps the patient chosen in WIN_Select_Patient and shows it.
	 */
	public void fWD_lpPopulatePatient(WDObjet vWD_stPatient)
	{
		// initExecProcLocale is paired with finExecProcLocale in the finally block, so the closing
		// call runs even when the assignment or a checkType cast throws.
		initExecProcLocale("lpPopulatePatient");
		try
		{
			// Assigns into the existing gstPatient object instead of rebinding the field, so the
			// instance from declarerGlobale stays in use. The label text joins its title, first
			// name and last name with single spaces.
			vWD_gstPatient.setValeur(vWD_stPatient);
			// STC_Patient = gstPatient.SigTitle + " " + gstPatient.SigFirstname + " " + gstPatient.SigLastname
			mWD_STC_Patient.setValeur(vWD_gstPatient.checkType(GWDCSTEGOSPatient.class).mWD_SigTitle.opPlus(" ").opPlus(vWD_gstPatient.checkType(GWDCSTEGOSPatient.class).mWD_SigFirstname).opPlus(" ").opPlus(vWD_gstPatient.checkType(GWDCSTEGOSPatient.class).mWD_SigLastname));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		mWD_STC_Patient = new GWDSTC_Patient();
		mWD_BTN_Select = new GWDBTN_Select();
		mWD_BTN_Sign = new GWDBTN_Sign();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_Main");
		super.setType(1);
		super.setTitre("FLEX eGOS Signature");
		super.setTailleInitiale(268, 403);
		super.setPersistant(false);
		activerEcoute();
		mWD_STC_Patient.initialiserObjet();
		super.ajouter("STC_Patient", mWD_STC_Patient);
		mWD_BTN_Select.initialiserObjet();
		super.ajouter("BTN_Select", mWD_BTN_Select);
		mWD_BTN_Sign.initialiserObjet();
		super.ajouter("BTN_Sign", mWD_BTN_Sign);
		super.terminerInitialisation();
	}

	class GWDSTC_Patient extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Patient");
			super.setType(3);
			super.setLibelle("");
			super.setPositionInitiale(18, 20);
			super.setTailleInitiale(228, 40);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDBTN_Select extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("BTN_Select");
			super.setType(4);
			super.setLibelle("Select a patient");
			super.setPositionInitiale(18, 200);
			super.setTailleInitiale(228, 60);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// A typed array of GWDCSTEGOSPatient that receives the patient list and is passed to
			// the opened window.
			WDObjet vWD_arPatient = new WDTableauSimple(GWDCSTEGOSPatient.class);
			// WEBSERVICES
			WDObjet vWS_MyWsGetPatients = new WDInstance(new WDWSEntiteXSD("EGOSSignature", "App_GetPatientsOnline"));
			// getClientWS reuses one client per service key, and invoquerMethode returns an entity
			// built from the SOAP response, which is assigned here. The get calls that follow add
			// an empty member when a name is missing rather than returning null. STEGOSPatient
			// comes back as a collection only when more than one child has that tag.
			WDObjet vWS_MyWsGetPatientsResponse = new WDInstance(new WDWSEntiteXSD("EGOSSignature", "App_GetPatientsOnlineResponse"));
			// Invocation du service Web "EGOSSignature"
			vWS_MyWsGetPatientsResponse.setValeur(WDWSManager.getClientWS("EGOSSignature", "EGOSSignature").invoquerMethode("App_GetPatientsOnline", vWS_MyWsGetPatients));
			// arPatient = MyWsGetPatientsResponse.App_GetPatientsOnlineResult.STEGOSPatient
			vWD_arPatient.setValeur(vWS_MyWsGetPatientsResponse.get("App_GetPatientsOnlineResult").get("STEGOSPatient"));
			// Ouvre(WIN_Select_Patient, arPatient)
			WDAPIFenetre.ouvre("WIN_Select_Patient", vWD_arPatient);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Sign extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("BTN_Sign");
			super.setType(4);
			super.setLibelle("Sign");
			super.setPositionInitiale(18, 280);
			super.setTailleInitiale(228, 60);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// Before any patient is chosen, gstPatient is still the empty instance from
			// declarerGlobale, and its SigGUID is passed as it stands.
			super.clicSurBoutonGauche();
			// Ouvre(WIN_Signature, gstPatient.SigGUID)
			WDAPIFenetre.ouvre("WIN_Signature", vWD_gstPatient.checkType(GWDCSTEGOSPatient.class).mWD_SigGUID);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
}
