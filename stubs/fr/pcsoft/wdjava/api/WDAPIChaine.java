// Stand-in for the framework runtime's string functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIChaine
{
	// ExtractString: the n-th field (from 1) between separators; a missing field is empty text.
	public static WDObjet extraitChaine( WDObjet _chaine, int _rang, WDObjet _separateur, int _sens )
	{
		String[] champs = _chaine.getString().split( java.util.regex.Pattern.quote( _separateur.getString() ), -1 );
		return new WDChaineU( _rang >= 1 && _rang <= champs.length ? champs[_rang - 1] : "" );
	}

	// Replace: every occurrence.
	public static WDObjet remplace( WDObjet _chaine, WDObjet _recherche, WDObjet _remplacement )
	{
		return new WDChaineU( _chaine.getString().replace( _recherche.getString(), _remplacement.getString() ) );
	}
}
