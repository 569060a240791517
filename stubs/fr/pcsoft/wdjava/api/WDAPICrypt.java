// Stand-in for the framework runtime's encryption functions: with no password, Crypt only encodes in base64.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.StringConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineA;

import java.util.Base64;

public class WDAPICrypt
{
	// Mode 0 with no password: base64 of the buffer in lines of 76 characters separated by CRLF.
	public static WDObjet crypte( WDObjet _buffer, String _motDePasse, int _mode, boolean _ansi )
	{
		if( !_motDePasse.isEmpty() || _mode != 0 )
			WDErreurManager.a( "Crypt: only mode 0 with no password is available" );
		return new WDChaineA( Base64.getMimeEncoder().encode( StringConverter.toBytes( _buffer.getString() ) ) );
	}
}
