/*
 * Shows the patients passed to the window as an array, one row each in a looper, and lets the user
 * pick one for the main window. declarerGlobale stores the array parameter in vWD_garPatient. When
 * the looper initializes, it calls fWD_lpPopulateLoop, which clears the looper and adds one row
 * per element with a name line, an info line and the GUID. Picking a row sends the matching array
 * element to the main window's fWD_lpPopulatePatient and closes the window. The Back button closes
 * it without sending anything. creerChamps must run before initialiserObjet, because
 * initialiserObjet configures and registers the controls it creates.
 */
package com.selrovo.flexegossignature.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFWIN_Select_Patient extends WDFenetre
{
	/**
	 * The activity resolves its window through the project's shared mWD_WIN_Select_Patient
	 * reference, not through an instance of its own.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPFLEX_eGOS_Signature.ms_Project.mWD_WIN_Select_Patient;
		}
	}
	/**
	 * Closes the window without calling the main window, so leaving this way sends no patient
	 * back.
	 */
	class GWDBTN_Back extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_Select_Patient.this.getWDFenetreThis());
			setQuid(3255126160029878163l);
			setChecksum("819336882");
			setNom("BTN_Back");
			setType(4);//Bouton
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(17,322);
			setTailleInitiale(60,60);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(1,1000,1000,1000,1000,0);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(1);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage("C:\\My Mobile Projects\\Optinet_Signature\\IOB01360.png?E5",0,2,5,null,null,null);
			setStyleLibelleRepos(3158064,creerPolice_GEN("MS Shell Dlg",-9.0,0),0,8421504);
			setStyleLibelleSurvol(3158064,creerPolice_GEN("MS Shell Dlg",-9.0,0),0,8421504);
			setStyleLibelleEnfonce(3158064,creerPolice_GEN("MS Shell Dlg",-9.0,0),0,8421504);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(27,8421504,0,7546224,10,10,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,8421504,0,7546224,10,10,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,8421504,0,7546224,10,10,1,1));
			setImageFond("",1,0,2,6);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes the window through the project-wide reference, the same one WDActiviteFenetre
			// returns.
			WDAPIFenetre.ferme(GWDPFLEX_eGOS_Signature.ms_Project.mWD_WIN_Select_Patient);
		}
		@Override
		public void activerEcoute()
		{
			// Only the click listener is enabled, so clicSurBoutonGauche is the button's one event
			// path.
			super.activerEcouteurClic();
		}
	}
	/**
	 * Looper with one row per patient. ATT_Name and ATT_Info feed the values of the two labels,
	 * while ATT_GUID has no linked control and only stores the patient's GUID for each row.
	 */
	class GWDLOOP_Config extends WDZoneRepetee
	{
		public GWDATT_Name mWD_ATT_Name=new GWDATT_Name();
		public GWDATT_Info mWD_ATT_Info=new GWDATT_Info();
		public GWDATT_GUID mWD_ATT_GUID=new GWDATT_GUID();
		public GWDSTC_Name mWD_STC_Name=new GWDSTC_Name();
		public GWDSTC_Description mWD_STC_Description=new GWDSTC_Description();
		@Override
		public void initialiserSousObjets()
		{
			// Attributes are linked to the label objects made by the field initializers, although
			// those labels run their own initialiserObjet only afterwards.
			super.initialiserSousObjets();
			//AttributeZR
			mWD_ATT_Name.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Name);
			mWD_ATT_Info.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Info);
			mWD_ATT_GUID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_GUID);
			//Champ
			mWD_STC_Name.initialiserObjet();
			// fWD_lpPopulateLoop addresses row values by attribute name, not by these control
			// names.
			super.ajouterChamp("STC_Name",mWD_STC_Name);
			mWD_STC_Description.initialiserObjet();
			super.ajouterChamp("STC_Description",mWD_STC_Description);
			//Création des attributs automatiques
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_Select_Patient.this.getWDFenetreThis());
			setRectCompPrincipal(1,1,227,55);
			setQuid(3172765742695557663l);
			setChecksum("887999793");
			setNom("LOOP_Config");
			setType(30);//ZoneRepetee
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(18,20);
			setTailleInitiale(228,294);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(10,1000,1000,1000,1000,0);
			setNumTab(1);
			setModeAscenseur(1,1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,1,216,55);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false,null);
			setDeplacementParDnd(0);
			setSwipe(0,"",false,false,"",false,false);
			setRecyclageChamp(true);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(4602924,creerPolice_GEN("Roboto",-8.0,0),-1,0,8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11711154,3289650,-1,4,4,1,1),0,0,0,0);
			setStyleSeparateurVerticaux(true,11711154);
			setStyleSeparateurHorizontaux(3,11711154);
			setDessinerLigneVide(false);
			setCouleurCellule(16777215,16777215,4602924,14933201);
			setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},-1,0,5));
			setImagePlusMoins("C:\\My Mobile Projects\\Optinet_Signature\\Templates\\WM\\230 Spatiumn\\Spatiumn_Break_Pict@dpi1x.png?E2_");
			activerEcoute();
			// Sub-objects are set up after the listener is enabled and before
			// terminerInitialisation, so the looper finishes initializing with its attributes and
			// controls in place.
			initialiserSousObjets();
			terminerInitialisation();
		}
		/**
		 * Refills the rows on every looper initialization, so vWD_garPatient must already hold the
		 * array set by declarerGlobale.
		 */
		@Override
		public void init()
		{
			super.init();
			GWDFWIN_Select_Patient.this.fWD_lpPopulateLoop();
		}
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// Only a positive selected index is acted on. For example, index 3 sends element 3 of
			// vWD_garPatient, which matches the row as long as the rows keep the order
			// fWD_lpPopulateLoop added them in.
			WDObjet vWD_iSel = new WDEntier4();
			vWD_iSel.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(this));
			if(vWD_iSel.opSup(0))
			{
				GWDPFLEX_eGOS_Signature.ms_Project.getWIN_Main().fWD_lpPopulatePatient(GWDFWIN_Select_Patient.this.vWD_garPatient.get(vWD_iSel));
				// Turns the looper's display refresh off before closing; fWD_lpPopulateLoop turns
				// it back on after its next refill.
				WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(this,false);
				WDAPIFenetre.ferme(GWDPFLEX_eGOS_Signature.ms_Project.mWD_WIN_Select_Patient);
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
		class GWDATT_Name extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Name");
				setChampAssocie(mWD_STC_Name);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Each attribute re-enables the owning looper's selection listener as it
				// initializes.
				GWDLOOP_Config.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDATT_Info extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Info");
				setChampAssocie(mWD_STC_Description);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Config.this.activerEcoute();
				terminerInitialisation();
			}
		}
		/**
		 * No setChampAssocie here, so the GUID is stored per row but never displayed.
		 */
		class GWDATT_GUID extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_GUID");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Config.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDSTC_Name extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Select_Patient.this.getWDFenetreThis());
				setQuid(3172765742695754271l);
				setChecksum("888184089");
				setNom("STC_Name");
				setType(3);//Libelle
				setTypeSaisie(0);//Non saisissable
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Static");
				setNote("","");
				setEtatInitial(0);
				setPositionInitiale(3,2);
				setTailleInitiale(216,23);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(8,1000,1000,1000,1000,0);
				setEllipse(32768);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(4602924,-1,creerPolice_GEN("Arial",-8.0,1),3,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11711154,3289650,-1,4,4,1,1),0,0,0,0);
				activerEcoute();
				terminerInitialisation();
			}
			/**
			 * Left empty, so the label registers no event listeners.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		class GWDSTC_Description extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Select_Patient.this.getWDFenetreThis());
				setQuid(3172765742695819807l);
				setChecksum("888249625");
				setNom("STC_Description");
				setType(3);//Libelle
				setTypeSaisie(0);//Non saisissable
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Static");
				setNote("","");
				setEtatInitial(0);
				setPositionInitiale(3,29);
				setTailleInitiale(195,19);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(10,1000,1000,1000,1000,0);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(11711154,-1,creerPolice_GEN("Arial",-7.0,0),3,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11711154,3289650,-1,4,4,1,1),0,0,0,0);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
	}
	/**
	 * Empty, borderless-text label that covers most of the window at altitude 1, below the looper
	 * (2) and the Back button (3), and draws the framed background panel.
	 */
	class GWDSTC_Login extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_Select_Patient.this.getWDFenetreThis());
			setQuid(3172776140838508960l);
			setChecksum("915117583");
			setNom("STC_Login");
			setType(3);//Libelle
			setTypeSaisie(0);//Non saisissable
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("","");
			setEtatInitial(0);
			setPositionInitiale(8,8);
			setTailleInitiale(248,383);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(10,1000,1000,1000,1000,0);
			setEllipse(0);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(4602924,16777215,creerPolice_GEN("Roboto",-7.0,1),-1,0,8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-218103808,-209715200,16777215,10,10,1,1),0,0,0,0);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	public GWDLOOP_Config mWD_LOOP_Config;
	public GWDBTN_Back mWD_BTN_Back;
	public GWDSTC_Login mWD_STC_Login;
	/**
	 * Holds an unallocated placeholder until declarerGlobale replaces it with the processed
	 * patient array.
	 */
	public WDObjet vWD_garPatient = WDVarNonAllouee.ref;
	/**
	 * Rebuilds all looper rows from vWD_garPatient. Clearing the looper first means repeated calls
	 * replace the rows instead of adding more.
	 */
	public void fWD_lpPopulateLoop()
	{
		// The local-procedure frame opened here is closed in the outer finally, even if building a
		// row throws.
		initExecProcLocale("lpPopulateLoop");
		try
		{
			WDObjet vWD_iAddedLine = new WDEntier4();
			WDObjet vWD_stPat = null;
			IWDParcours parcours1 = null;
			vWD_iAddedLine.setValeur(0);
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Config);
			try
			{
				vWD_stPat = WDParcoursFactory.creerVariableParcours(vWD_garPatient);
				// Walks every element of vWD_garPatient, with vWD_stPat as the loop variable that
				// receives each element in turn.
				parcours1 = WDParcoursFactory.pourTout(vWD_garPatient,vWD_stPat,null,null,null,0,2);
				while(parcours1.testParcours())
				{
					// AjouteLigne returns the index of the new row, which then addresses that
					// row's attributes.
					vWD_iAddedLine.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Config));
					mWD_LOOP_Config.get(vWD_iAddedLine).get("ATT_GUID").setValeur(parcours1.getVariableParcours().checkType(GWDCSTEGOSPatient.class).mWD_SigGUID);
					// Joins title, first name and last name with single spaces. For example, "Dr",
					// "A" and "B" give "Dr A B".
					mWD_LOOP_Config.get(vWD_iAddedLine).get("ATT_Name").setValeur(parcours1.getVariableParcours().checkType(GWDCSTEGOSPatient.class).mWD_SigTitle.opPlus(" ").opPlus(parcours1.getVariableParcours().checkType(GWDCSTEGOSPatient.class).mWD_SigFirstname).opPlus(" ").opPlus(parcours1.getVariableParcours().checkType(GWDCSTEGOSPatient.class).mWD_SigLastname));
					// Both sides of the non-short-circuit & are evaluated. A non-patient role such
					// as "Staff Member" with SigPatID 0 shows the role text. The same role with a
					// non-zero SigPatID, or any other role, shows the date of birth, for example
					// 07/03/1990.
					if(parcours1.getVariableParcours().checkType(GWDCSTEGOSPatient.class).mWD_SigEligibilityString.opDans(new WDObjet[] {new WDChaineU("Performer"),new WDChaineU("Contractor"),new WDChaineU("Supplier"),new WDChaineU("Staff Member")}) & parcours1.getVariableParcours().checkType(GWDCSTEGOSPatient.class).mWD_SigPatID.opEgal(0))
					{
						mWD_LOOP_Config.get(vWD_iAddedLine).get("ATT_Info").setValeur(parcours1.getVariableParcours().checkType(GWDCSTEGOSPatient.class).mWD_SigEligibilityString);
					}
					else
					{
						mWD_LOOP_Config.get(vWD_iAddedLine).get("ATT_Info").setValeur(WDAPIDate.dateVersChaine(parcours1.getVariableParcours().checkType(GWDCSTEGOSPatient.class).mWD_SigDateOfBirth,"DD/MM/YYYY"));
					}
				}
			}
			finally
			{
				if(parcours1!=null)
				{
					// Ends the iteration in a finally block, so it is released even when a row
					// fails part-way.
					parcours1.finParcours();
				}
			}
			// Turns display refresh back on once all rows exist, undoing the switch-off in
			// selectionLigne.
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_LOOP_Config,true);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Expects one parameter, the patient array; any further parameters are ignored. When none is
	 * given, the variable is set to null and erreurPassageParametreFenetre is told that 1 was
	 * expected.
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		int WD_ntabParamLen=0;
		if(WD_tabParam!=null)
		{
			WD_ntabParamLen=WD_tabParam.length;
		}
		if(WD_ntabParamLen>0)
		{
			//déclaration de la variable passée en paramètre
			vWD_garPatient=WD_tabParam[0];
		}
		else
		{
			vWD_garPatient=null;
			erreurPassageParametreFenetre(WD_ntabParamLen,1);
		}
		// Registers the variable as the global "garPatient" before traiterParametreTableau checks
		// and converts it to an array of GWDCSTEGOSPatient, and the converted value is what
		// vWD_garPatient then holds.
		super.ajouterVariableGlobale("garPatient",vWD_garPatient);
		//Traitement des paramètres
		vWD_garPatient=WDParametre.traiterParametreTableau(vWD_garPatient,1,false,new int[] {0},36,GWDCSTEGOSPatient.class);
	}
	@Override
	public void activerEcoute()
	{
	}
	/**
	 * Only builds the control objects; their configuration happens in initialiserObjet, which
	 * dereferences these fields.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_STC_Login=new GWDSTC_Login();
		mWD_LOOP_Config=new GWDLOOP_Config();
		mWD_BTN_Back=new GWDBTN_Back();
	}
	/**
	 * Sets the window properties first, then initializes each control and adds it by name in the
	 * order STC_Login, LOOP_Config, BTN_Back, and finishes with terminerInitialisation.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3172765738395281232l);
		super.setChecksum("886930986");
		super.setNom("WIN_Select_Patient");
		super.setType(1);//Fenetre
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(1743352);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(268,403);
		super.setTitre("Select a Patient");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(3);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setModeClavierCompat22();
		activerEcoute();
		mWD_STC_Login.initialiserObjet();
		super.ajouter("STC_Login",mWD_STC_Login);
		mWD_LOOP_Config.initialiserObjet();
		super.ajouter("LOOP_Config",mWD_LOOP_Config);
		mWD_BTN_Back.initialiserObjet();
		super.ajouter("BTN_Back",mWD_BTN_Back);
		super.terminerInitialisation();
	}
	/**
	 * These overrides fix the window's display options as constants: no title bar, not maximized,
	 * no automatic scrollbar, no dark theme, action bar mode 0 and system bar mode 1.
	 */
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	@Override
	public int getModeActionBar()
	{
		return 0;
	}
	@Override
	public boolean isMaximisee()
	{
		return false;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	@Override
	public boolean isThemeDark()
	{
		return false;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	/**
	 * Names the template the window's styles come from, the same one the looper's plus/minus image
	 * path refers to.
	 */
	@Override
	public String getNomGabarit()
	{
		return "230 SPATIUMN#WM";
	}
}
