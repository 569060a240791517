/*
 * Records a handwritten signature drawn with the pointer in an image control and uploads it, with
 * an identifier passed in when the window opens, to a web service as encoded JPEG text.
 * declarerGlobale stores that identifier and creates the shared stroke state: the last pointer
 * position (imx, imy), whether a stroke is in progress (gbDrawing) and whether anything has been
 * drawn (gbModified). Press, move and release handlers on IMG_SIGNATURE draw line segments and
 * update that state. BTN_Send writes, encodes and sends the image, then runs BTN_Reset's handler
 * and closes the window. BTN_Reset clears the drawing, and BTN_Back clears it and closes without
 * sending.
 */
package com.selrovo.flexegossignature.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

public class GWDFWIN_Signature extends WDFenetre
{
	/**
	 * Activity wrapper for this window: getFenetre gives the framework the window instance stored
	 * on the project object, the same instance that the Send and Back handlers close.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPFLEX_eGOS_Signature.ms_Project.mWD_WIN_Signature;
		}
	}

	/**
	 * Control instances: creerChamps fills these fields and initialiserObjet configures them. Each
	 * is an inner class, so its handlers read and write the window's global variables directly.
	 */
	public GWDBTN_Back mWD_BTN_Back;
	public GWDBTN_Reset mWD_BTN_Reset;
	public GWDBTN_Send mWD_BTN_Send;
	public GWDIMG_SIGNATURE mWD_IMG_SIGNATURE;
	public GWDSTC_NoName1 mWD_STC_NoName1;

	// Variable globale
	public WDObjet vWD_gsGUID = WDVarNonAllouee.ref;
	// Variable globale
	public WDObjet vWD_imx = WDVarNonAllouee.ref;
	// Variable globale
	public WDObjet vWD_imy = WDVarNonAllouee.ref;
	// Variable globale
	public WDObjet vWD_gbDrawing = WDVarNonAllouee.ref;
	// Variable globale
	public WDObjet vWD_gbModified = WDVarNonAllouee.ref;

	/**
	 * Binds the window's one expected parameter and creates the state the drawing handlers share.
	 * Example: opened with one argument, pTableauParametre[0] becomes gsGUID; opened with none,
	 * gsGUID is set to null and erreurPassageParametreFenetre is told that 0 were given where 1
	 * was expected.
	 */
	@Override
	public void declarerGlobale(WDObjet[] pTableauParametre)
	{
		super.declarerGlobale(pTableauParametre);
		int iNbParametre = 0;
		// A null parameter array is counted as zero parameters instead of being dereferenced.
		if (pTableauParametre != null) {
			iNbParametre = pTableauParametre.length;
		}
		if (iNbParametre > 0) {
			vWD_gsGUID = pTableauParametre[0];
		} else {
			vWD_gsGUID = null;
			erreurPassageParametreFenetre(iNbParametre, 1);
		}
		super.ajouterVariableGlobale("gsGUID", vWD_gsGUID);
		// Passes the raw argument through the framework's parameter handling as parameter 1. The
		// resulting object is what the Send handler copies into the request's sGUID field.
		vWD_gsGUID = WDParametre.traiterParametre(vWD_gsGUID, 1, false, 16);
		// imx and imy hold the end point of the last segment drawn; each move during a stroke
		// starts its line there.
		vWD_imx = new WDEntier4();
		super.ajouterVariableGlobale("imx", vWD_imx);
		vWD_imy = new WDEntier4();
		super.ajouterVariableGlobale("imy", vWD_imy);
		vWD_gbDrawing = new WDBooleen();
		// Both flags start false: no stroke is in progress, and the Send handler has nothing to
		// send.
		vWD_gbDrawing.setValeur(false);
		super.ajouterVariableGlobale("gbDrawing", vWD_gbDrawing);
		vWD_gbModified = new WDBooleen();
		vWD_gbModified.setValeur(false);
		super.ajouterVariableGlobale("gbModified", vWD_gbModified);
	}

	/**
	 * Sets the pen, background and drawing mode once, when the window initialises, before any
	 * stroke is drawn.
	 */
	@Override
	public void init()
	{
		super.init();
		// Couleur du crayon: Noir
		WDAPIDessin.dStylo(0);
		// Couleur de fond: Blanc
		WDAPIDessin.dFond(16777215);
		// Mode de dessin
		WDAPIDessin.dChangeMode(13);
	}

	/**
	 * The window registers no listeners of its own. Each control enables its own listeners in its
	 * activerEcoute.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Only allocates the controls. It must run before initialiserObjet, which calls
	 * initialiserObjet on every one of these fields.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_STC_NoName1 = new GWDSTC_NoName1();
		mWD_BTN_Send = new GWDBTN_Send();
		mWD_BTN_Reset = new GWDBTN_Reset();
		mWD_BTN_Back = new GWDBTN_Back();
		mWD_IMG_SIGNATURE = new GWDIMG_SIGNATURE();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3172372744778295685L);
		super.setChecksum("1071307234");
		super.setNom("WIN_Signature");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// The window is laid out at 480 by 272. All control positions below fall inside this area.
		super.setTailleInitiale(480, 272);
		super.setTitre("Record a Signature");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(3);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("", 6, 0, 3);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setModeClavierCompat22();
		activerEcoute();
		// Each control is fully initialised before it is added under its name, and
		// terminerInitialisation runs only after all five are attached.
		mWD_STC_NoName1.initialiserObjet();
		super.ajouter("STC_NoName1", mWD_STC_NoName1);
		mWD_BTN_Send.initialiserObjet();
		super.ajouter("BTN_Send", mWD_BTN_Send);
		mWD_BTN_Reset.initialiserObjet();
		super.ajouter("BTN_Reset", mWD_BTN_Reset);
		mWD_BTN_Back.initialiserObjet();
		super.ajouter("BTN_Back", mWD_BTN_Back);
		mWD_IMG_SIGNATURE.initialiserObjet();
		super.ajouter("IMG_SIGNATURE", mWD_IMG_SIGNATURE);
		super.terminerInitialisation();
	}

	/**
	 * This override and the ones after it return fixed window options that do not depend on any
	 * state.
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

	@Override
	public String getNomGabarit()
	{
		return "230 SPATIUMN#WM";
	}

	/**
	 * A label with no text and no listeners, used for its frame. At 10,8 and 460 by 189 it
	 * encloses IMG_SIGNATURE, which sits at 29,54 and is 420 by 100 (right edge 449, bottom 154).
	 */
	class GWDSTC_NoName1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Signature.this.getWDFenetreThis());
			super.setQuid(3172373122737995960L);
			super.setChecksum("1070730908");
			super.setNom("STC_NoName1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 8);
			super.setTailleInitiale(460, 189);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 500, 500, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(4602924, -234881024, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 11711154, 3289650, -234881024, 10, 10, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Upload button: bottom right at 412,205, third in tab order after Back and Reset.
	 */
	class GWDBTN_Send extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Signature.this.getWDFenetreThis());
			super.setQuid(3172373122738127079L);
			super.setChecksum("1070862483");
			super.setNom("BTN_Send");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(412, 205);
			super.setTailleInitiale(60, 60);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Mobile Projects\\Optinet_Signature\\IOB01610.png?E5", 0, 2, 5, null, null, null);
			super.setStyleLibelleRepos(3158064, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(3158064, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(3158064, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8421504, 0, 7546224, 10, 10, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8421504, 0, 7546224, 10, 10, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8421504, 0, 7546224, 10, 10, 1, 1));
			super.setImageFond("", 1, 0, 2, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Does nothing while gbModified is false. With a drawing present, it saves IMG_SIGNATURE
		 * as a JPEG (quality 96) under the project's data directory, reads the whole file in one
		 * fLit call and encodes it with crypte. CR/LF pairs are stripped so the text is a single
		 * line. The file is closed and deleted, and the text is sent with gsGUID through
		 * App_SendSignatureOnline. A result of 0 or an empty string counts as success; any other
		 * value is shown in brackets in the failure toast. Whether the save succeeds or fails, the
		 * handler then runs BTN_Reset's click and closes the window.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click runs before the handler's own steps.
			super.clicSurBoutonGauche();
			// Déclaration de variables
			WDObjet vWD_sPath = new WDChaineU();
			// Holds the handle returned by fOuvre. fLit and fFerme both use it, and fTaille
			// supplies the byte count so the read covers the whole file.
			WDObjet vWD_iFileOpen = new WDEntier4();
			WDObjet vWD_iFileSize = new WDEntier4();
			WDObjet vWD_sSignature = new WDChaineU();
			// The request and response stay unallocated unless the JPEG save succeeds. Only then
			// are they built as web-service entity instances.
			WDObjet vWD_wsSendSignature = WDVarNonAllouee.ref;
			WDObjet vWD_wsSendSignatureRes = WDVarNonAllouee.ref;
			// Rien à envoyer si la signature n'a pas été dessinée
			if(vWD_gbModified.opEgal(false)) {
			} else {
				// SI PAS InternetConnecte()
				if(!WDAPINet.internetConnecte().getBoolean()) {
					// Without a connection no file is written and no flag is changed, and the
					// window stays open with the drawing intact so the user can retry.
					WDAPIDialogue.erreur("No Internet Connection");
				} else {
					// Affectation à sPath
					vWD_sPath.setValeur(GWDPFLEX_eGOS_Signature.ms_Project.vWD_gsDataDir.opPlus("\\signature.jpg"));
					// Affectation à gbDrawing
					vWD_gbDrawing.setValeur(false);
					// Enregistrer IMG_SIGNATURE en JPG qualité 96 dans sPath
					if(WDAPIDessin.dSauveImageJPEG(mWD_IMG_SIGNATURE, vWD_sPath.getString(), 96).getBoolean()) {
						// Affectation à iFileOpen
						vWD_iFileOpen.setValeur(WDAPIFichier.fOuvre(vWD_sPath.getString(), 1));
						// Affectation à iFileSize
						vWD_iFileSize.setValeur(WDAPIFichier.fTaille(vWD_sPath.getString()));
						// Contenu du fichier encodé, sans retours à la ligne
						vWD_sSignature.setValeur(WDAPIChaine.remplace(WDAPICrypt.crypte(WDAPIFichier.fLit(vWD_iFileOpen.getInt(), vWD_iFileSize.getInt()),"",0,true),new WDChaineU("\r\n"),new WDChaineU("")));
						// Fermeture du fichier
						WDAPIFichier.fFerme(vWD_iFileOpen.getInt());
						// Supprimer sPath
						WDAPIFichier.fSupprime(vWD_sPath.getString());
						// Affectation à wsSendSignature
						vWD_wsSendSignature = new WDInstance(new WDWSEntiteXSD("EGOSSignature","App_SendSignatureOnline"));
						// Affectation à wsSendSignatureRes
						vWD_wsSendSignatureRes = new WDInstance(new WDWSEntiteXSD("EGOSSignature","App_SendSignatureOnlineResponse"));
						// wsSendSignature.sGUID = gsGUID
						vWD_wsSendSignature.get("sGUID").setValeur(vWD_gsGUID);
						// wsSendSignature.sImage = sSignature
						vWD_wsSendSignature.get("sImage").setValeur(vWD_sSignature);
						// Invocation du service Web "EGOSSignature"
						vWD_wsSendSignatureRes.setValeur(WDWSManager.getClientWS("EGOSSignature", "EGOSSignature").invoquerMethode("App_SendSignatureOnline", vWD_wsSendSignature));
						// SI wsSendSignatureRes.App_SendSignatureOnlineResult = 0 OU wsSendSignatureRes.App_SendSignatureOnlineResult = ""
						if (vWD_wsSendSignatureRes.get("App_SendSignatureOnlineResult").getProp(EWDPropriete.PROP_VALEUR).opEgal(0) | vWD_wsSendSignatureRes.get("App_SendSignatureOnlineResult").getProp(EWDPropriete.PROP_VALEUR).opEgal("")) {
							// Afficher un Toast
							WDAPIToast.toastAffiche("Signature sent to Flex!");
						} else {
							// Afficher un Toast
							WDAPIToast.toastAffiche(new WDChaineU("There was a problem sending the signature to Flex (").opPlus(vWD_wsSendSignatureRes.get("App_SendSignatureOnlineResult").getProp(EWDPropriete.PROP_VALEUR)).opPlus(")").getString());
						}
					} else {
						// Afficher un Toast
						WDAPIToast.toastAffiche("There was a problem saving the image");
						// Emission d'un rapport de type erreur
						WDAPIDialogue.erreur(WDAPIVM.erreurInfo(19).getString());
					}
					// Exécuter le clic de BTN_Reset
					WDAPIVM.executeTraitement(mWD_BTN_Reset, 18);
					// Fermer
					WDAPIFenetre.ferme(GWDPFLEX_eGOS_Signature.ms_Project.mWD_WIN_Signature);
				}
			}
		}

		/**
		 * Only the click listener is enabled; buttons ignore pointer movement.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Clear button at 344,205, second in tab order. Its click is also run by the Send and Back
	 * handlers as their shared cleanup step.
	 */
	class GWDBTN_Reset extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Signature.this.getWDFenetreThis());
			super.setQuid(3172373122738258167L);
			super.setChecksum("1070993571");
			super.setNom("BTN_Reset");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(344, 205);
			super.setTailleInitiale(60, 60);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Mobile Projects\\Optinet_Signature\\IOB18031.png?E5", 0, 2, 5, null, null, null);
			super.setStyleLibelleRepos(3158064, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(3158064, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(3158064, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8421504, 0, 7546224, 10, 10, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8421504, 0, 7546224, 10, 10, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8421504, 0, 7546224, 10, 10, 1, 1));
			super.setImageFond("", 1, 0, 2, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Ends the current drawing on IMG_SIGNATURE and starts a fresh one in mode 0, which clears
		 * it. It then sets gbModified false, so Send does nothing until a new stroke is pressed.
		 * gbDrawing is left unchanged; Send and Back clear it themselves.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Terminer le dessin dans IMG_SIGNATURE
			WDAPIDessin.dFinDessin(mWD_IMG_SIGNATURE);
			// Recommencer un dessin dans IMG_SIGNATURE, ce qui efface son contenu
			WDAPIDessin.dDebutDessin(mWD_IMG_SIGNATURE, 0);
			// gbModified = Faux
			vWD_gbModified.setValeur(false);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Leave button at 8,205, first in tab order. It is anchored differently from Send and Reset
	 * (first argument 1 instead of 5).
	 */
	class GWDBTN_Back extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Signature.this.getWDFenetreThis());
			super.setQuid(3172375781329858717L);
			super.setChecksum("1077838516");
			super.setNom("BTN_Back");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 205);
			super.setTailleInitiale(60, 60);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Mobile Projects\\Optinet_Signature\\IOB01360.png?E5", 0, 2, 5, null, null, null);
			super.setStyleLibelleRepos(3158064, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(3158064, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(3158064, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8421504, 0, 7546224, 10, 10, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8421504, 0, 7546224, 10, 10, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8421504, 0, 7546224, 10, 10, 1, 1));
			super.setImageFond("", 1, 0, 2, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Discards the drawing by running BTN_Reset's click, stops any stroke, then closes the
		 * window. Nothing is uploaded.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Exécuter le clic de BTN_Reset
			WDAPIVM.executeTraitement(mWD_BTN_Reset, 18);
			// Affectation à gbDrawing
			vWD_gbDrawing.setValeur(false);
			// Fermer
			WDAPIFenetre.ferme(GWDPFLEX_eGOS_Signature.ms_Project.mWD_WIN_Signature);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * The drawing surface, 420 by 100. It is the only control that receives press, move and
	 * release events, and Send saves it as the JPEG.
	 */
	class GWDIMG_SIGNATURE extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Signature.this.getWDFenetreThis());
			super.setQuid(3173125025300266439L);
			super.setChecksum("888537197");
			super.setNom("IMG_SIGNATURE");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(29, 54);
			super.setTailleInitiale(420, 100);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(5, 1000, 1000, 500, 500, 0);
			super.setTransparence(1);
			super.setParamImage(327681, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(4602924, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11711154, 3289650, 16777215, 4, 4, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * While gbDrawing is true, each move event draws a segment from the stored point to the
		 * current pointer position, then stores that position. Example: press at (10,20), then
		 * moves to (15,22) and (21,25) draw 10,20→15,22 and 15,22→21,25, so the stroke is a chain
		 * of short segments.
		 */
		@Override
		public void survolSouris()
		{
			// The base move handling runs before any segment is drawn.
			super.survolSouris();
			// SI gbDrawing = Vrai
			if(vWD_gbDrawing.opEgal(true)) {
				// Ligne de imx:imy jusqu'à la position de la souris
				WDAPIDessin.dLigne(vWD_imx.getInt(), vWD_imy.getInt(), WDAPIDivers.sourisPosX().getInt(), WDAPIDivers.sourisPosY().getInt(), 0, 2);
				// Affectation à imx
				vWD_imx.setValeur(WDAPIDivers.sourisPosX());
				// Affectation à imy
				vWD_imy.setValeur(WDAPIDivers.sourisPosY());
			}
		}

		/**
		 * Starts a stroke: opens drawing on this control and records the press point as the first
		 * segment's start. It also sets gbModified, which is the only place that enables Send.
		 */
		@Override
		public void appuiSurBoutonGauche()
		{
			// dLigne in survolSouris names no control, so its segments go to the surface opened
			// here.
			super.appuiSurBoutonGauche();
			// Commencer un dessin dans IMG_SIGNATURE
			WDAPIDessin.dDebutDessin(this, 1);
			// gbDrawing = Vrai
			vWD_gbDrawing.setValeur(true);
			// Affectation à imx
			vWD_imx.setValeur(WDAPIDivers.sourisPosX());
			// Affectation à imy
			vWD_imy.setValeur(WDAPIDivers.sourisPosY());
			// gbModified = Vrai
			vWD_gbModified.setValeur(true);
		}

		/**
		 * Ends the stroke. Later moves without the button pressed draw nothing, and the next press
		 * stores a new start point, so separate strokes are not joined.
		 */
		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			// gbDrawing = Faux
			vWD_gbDrawing.setValeur(false);
		}

		/**
		 * The only control that enables movement events, which survolSouris needs to draw.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			// The movement listener is enabled after the click listener, alongside it.
			super.activerEcouteurMouvement();
		}
	}
}
