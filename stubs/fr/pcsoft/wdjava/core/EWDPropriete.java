// Stand-in for the framework runtime's property names (the ones the code uses).
package fr.pcsoft.wdjava.core;

public enum EWDPropriete
{
	PROP_VALEUR, PROP_LIBELLE, PROP_URL, PROP_CONTENU, PROP_ADRESSE, PROP_PORT, PROP_IGNOREERREUR, PROP_EXISTE, PROP_TYPE, PROP_OCCURRENCE
}
