/*
 * Defines a patient signature record of sixteen fields: identifiers, name and title, date of
 * birth, address and postcode, eligibility text, NHS and NI numbers, two insert timestamps, the
 * signature and a licence id. The runtime reaches the fields either by name through
 * getMembreByName or by position through getMembreByIndex. The name keys, the index cases and the
 * field declarations must stay in step when a field is added, removed or reordered. The record
 * declares no properties of its own, so both property lookups pass straight to the parent.
 */
package com.selrovo.flexegossignature.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier8;

class GWDCSTEGOSPatient extends WDStructure {
	/**
	 * Identifier fields such as this one are 64-bit integers, while names, numbers and the
	 * signature are held as Unicode strings.
	 */
	public WDObjet mWD_SigID = new WDEntier8(); // sigID
	public WDObjet mWD_SigPatID = new WDEntier8(); // sigPatID
	public WDObjet mWD_SigGUID = new WDChaineU(); // sigGUID
	public WDObjet mWD_SigFirstname = new WDChaineU(); // sigFirstname
	public WDObjet mWD_SigLastname = new WDChaineU(); // sigLastname
	public WDObjet mWD_SigTitle = new WDChaineU(); // sigTitle
	/**
	 * Holds a date only, unlike the two insert fields below, which carry a date and a time.
	 */
	public WDObjet mWD_SigDateOfBirth = new WDDate(); // sigDateOfBirth
	public WDObjet mWD_SigAddress = new WDChaineU(); // sigAddress
	public WDObjet mWD_SigPostcode = new WDChaineU(); // sigPostcode
	public WDObjet mWD_SigEligibilityString = new WDChaineU(); // sigEligibilityString
	public WDObjet mWD_SigNHSNumber = new WDChaineU(); // sigNHSNumber
	public WDObjet mWD_SigNINumber = new WDChaineU(); // sigNINumber
	public WDObjet mWD_SigInsertedByApp = new WDDateHeure(); // sigInsertedByApp
	public WDObjet mWD_SigInsertedByFlex = new WDDateHeure(); // sigInsertedByFlex
	/**
	 * The signature is stored as a string field like the text fields; nothing here constrains its
	 * length or format.
	 */
	public WDObjet mWD_SigSignature = new WDChaineU(); // sigSignature
	public WDObjet mWD_SigLicenseID = new WDEntier8(); // sigLicenseID


	public GWDCSTEGOSPatient() {
		super();
	}


	/**
	 * Name matching is exact against lower-case keys, so "sigguid" returns mWD_SigGUID, while
	 * "SigGUID" matches nothing here and goes to the parent lookup.
	 */
	@Override
	protected WDObjet getMembreByName( String sNomMembre ) {
		// The conditions are checked in order and the first match wins; any name not listed falls
		// through to super.getMembreByName.
		return sNomMembre.equals("sigid") ? mWD_SigID :
			sNomMembre.equals("sigpatid") ? mWD_SigPatID :
			sNomMembre.equals("sigguid") ? mWD_SigGUID :
			sNomMembre.equals("sigfirstname") ? mWD_SigFirstname :
			sNomMembre.equals("siglastname") ? mWD_SigLastname :
			sNomMembre.equals("sigtitle") ? mWD_SigTitle :
			sNomMembre.equals("sigdateofbirth") ? mWD_SigDateOfBirth :
			sNomMembre.equals("sigaddress") ? mWD_SigAddress :
			sNomMembre.equals("sigpostcode") ? mWD_SigPostcode :
			sNomMembre.equals("sigeligibilitystring") ? mWD_SigEligibilityString :
			sNomMembre.equals("signhsnumber") ? mWD_SigNHSNumber :
			sNomMembre.equals("signinumber") ? mWD_SigNINumber :
			sNomMembre.equals("siginsertedbyapp") ? mWD_SigInsertedByApp :
			sNomMembre.equals("siginsertedbyflex") ? mWD_SigInsertedByFlex :
			sNomMembre.equals("sigsignature") ? mWD_SigSignature :
			sNomMembre.equals("siglicenseid") ? mWD_SigLicenseID :
		super.getMembreByName(sNomMembre);
	}


	/**
	 * Fills the given Membre descriptor for the field at nIndice and returns whether one was
	 * found; indices 0 to 15 follow the field declaration order.
	 */
	@Override
	protected boolean getMembreByIndex( int nIndice , WDClasse.Membre membre ) {
		// Stays true for every listed case; only the default branch can change it, through the
		// parent's answer.
		boolean result = true;
		switch( nIndice ) {
			case 0 :
				// m_refMembre points at the live field object, so whoever reads the descriptor
				// works on this instance's value, not on a separate value.
				membre.m_refMembre = mWD_SigID;
				// Each case records two names: the Java field name here and, in m_strNomMembreWL,
				// the member name without the mWD_ prefix.
				membre.m_strNomMembre = "mWD_SigID";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigID";
				// Every field is non-static and marked serialisable, and each case leaves
				// m_strNomSerialisation null in the same way.
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 1 :
				membre.m_refMembre = mWD_SigPatID;
				membre.m_strNomMembre = "mWD_SigPatID";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigPatID";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 2 :
				membre.m_refMembre = mWD_SigGUID;
				membre.m_strNomMembre = "mWD_SigGUID";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigGUID";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 3 :
				membre.m_refMembre = mWD_SigFirstname;
				membre.m_strNomMembre = "mWD_SigFirstname";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigFirstname";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 4 :
				membre.m_refMembre = mWD_SigLastname;
				membre.m_strNomMembre = "mWD_SigLastname";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigLastname";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 5 :
				membre.m_refMembre = mWD_SigTitle;
				membre.m_strNomMembre = "mWD_SigTitle";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigTitle";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 6 :
				membre.m_refMembre = mWD_SigDateOfBirth;
				membre.m_strNomMembre = "mWD_SigDateOfBirth";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigDateOfBirth";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 7 :
				membre.m_refMembre = mWD_SigAddress;
				membre.m_strNomMembre = "mWD_SigAddress";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigAddress";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 8 :
				membre.m_refMembre = mWD_SigPostcode;
				membre.m_strNomMembre = "mWD_SigPostcode";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigPostcode";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 9 :
				membre.m_refMembre = mWD_SigEligibilityString;
				membre.m_strNomMembre = "mWD_SigEligibilityString";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigEligibilityString";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 10 :
				membre.m_refMembre = mWD_SigNHSNumber;
				membre.m_strNomMembre = "mWD_SigNHSNumber";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigNHSNumber";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 11 :
				membre.m_refMembre = mWD_SigNINumber;
				membre.m_strNomMembre = "mWD_SigNINumber";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigNINumber";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 12 :
				membre.m_refMembre = mWD_SigInsertedByApp;
				membre.m_strNomMembre = "mWD_SigInsertedByApp";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigInsertedByApp";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 13 :
				membre.m_refMembre = mWD_SigInsertedByFlex;
				membre.m_strNomMembre = "mWD_SigInsertedByFlex";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigInsertedByFlex";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 14 :
				membre.m_refMembre = mWD_SigSignature;
				membre.m_strNomMembre = "mWD_SigSignature";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigSignature";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			case 15 :
				membre.m_refMembre = mWD_SigLicenseID;
				membre.m_strNomMembre = "mWD_SigLicenseID";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "SigLicenseID";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				break;
			default :
				// The parent's members are numbered after this record's sixteen, so index 16 asks
				// the parent for its member 0 and index 17 for its member 1.
				result = super.getMembreByIndex(nIndice - 16, membre);
		}

		return result;
	}


	@Override
	protected WDPropriete getProprieteByName( String sNomPropriete ) {
		// This record adds no properties, so every property name goes to the parent unchanged.
		return super.getProprieteByName(sNomPropriete);
	}


	@Override
	protected WDPropriete getProprieteByIndex( int nIndice ) {
		// The offset is 0 because this record adds no properties of its own, so index 0 is the
		// parent's first property.
		return super.getProprieteByIndex(nIndice + 0);
	}




}
