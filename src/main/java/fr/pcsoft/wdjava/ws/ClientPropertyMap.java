/*
 * Maps EWDPropriete ordinals to switch cases 1 to 3 for address, port and ignore-error. Every
 * other ordinal stays 0, and a NoSuchFieldError skips only its own entry.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;

class ClientPropertyMap
{
	// Correspondance entre les propriétés et les cas d'un switch.
	static final int[] properties = new int[EWDPropriete.values().length];

	static
	{
		try
		{
			properties[EWDPropriete.PROP_ADRESSE.ordinal()] = 1;
		}
		catch( NoSuchFieldError e )
		{
		}
		try
		{
			properties[EWDPropriete.PROP_PORT.ordinal()] = 2;
		}
		catch( NoSuchFieldError e )
		{
		}
		try
		{
			properties[EWDPropriete.PROP_IGNOREERREUR.ordinal()] = 3;
		}
		catch( NoSuchFieldError e )
		{
		}
	}
}
