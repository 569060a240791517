// Stand-in for the framework runtime's button: its value is its caption.
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp
{
	@Override
	public String getString()
	{
		return libelle;
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		libelle = _valeur.getString();
	}
}
