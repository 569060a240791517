package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;

class h
{
	// Correspondance entre les propriétés et les cas d'un switch.
	static final int[] a = new int[EWDPropriete.values().length];

	static
	{
		try
		{
			a[EWDPropriete.PROP_EXISTE.ordinal()] = 1;
		}
		catch( NoSuchFieldError e )
		{
		}
		try
		{
			a[EWDPropriete.PROP_TYPE.ordinal()] = 2;
		}
		catch( NoSuchFieldError e )
		{
		}
		try
		{
			a[EWDPropriete.PROP_OCCURRENCE.ordinal()] = 3;
		}
		catch( NoSuchFieldError e )
		{
		}
	}
}
