// Stand-in for the framework runtime's edit field: its value is what was typed.
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDSaisie extends WDChamp
{
	@Override
	public boolean saisir( String _texte )
	{
		return evenement( true, () -> setValeur( _texte ) );
	}
}
