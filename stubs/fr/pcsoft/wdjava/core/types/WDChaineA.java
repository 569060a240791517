// Stand-in for the framework runtime's ANSI text value: one char a byte, so it also carries buffers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.StringConverter;

public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
	}

	public WDChaineA( byte[] _octets )
	{
		super( StringConverter.fromBytes( _octets ) );
	}
}
