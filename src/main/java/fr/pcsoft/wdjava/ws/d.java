package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;

class d
{
	// Correspondance entre les propriétés et les cas d'un switch.
	static final int[] a = new int[EWDPropriete.values().length];

	static
	{
		try
		{
			a[EWDPropriete.PROP_ADRESSE.ordinal()] = 1;
		}
		catch( NoSuchFieldError e )
		{
		}
		try
		{
			a[EWDPropriete.PROP_PORT.ordinal()] = 2;
		}
		catch( NoSuchFieldError e )
		{
		}
		try
		{
			a[EWDPropriete.PROP_IGNOREERREUR.ordinal()] = 3;
		}
		catch( NoSuchFieldError e )
		{
		}
	}
}
