// Stand-in for the framework runtime's label: its value is its text.
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp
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
