// Stand-in for the framework runtime's looper attribute: a named column, bound to one of the looper's controls or to none.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAttributZR extends WDObjet
{
	private String nom = "";

	private WDChamp champAssocie;

	public void setNom( String _nom )
	{
		nom = _nom;
	}

	public String getNom()
	{
		return nom;
	}

	public void setChampAssocie( WDChamp _champ )
	{
		champAssocie = _champ;
	}

	public WDChamp getChampAssocie()
	{
		return champAssocie;
	}

	public void setProprieteAssocie( EWDPropriete _propriete ) { }
	public void initialiserObjet() { }
	public void terminerInitialisation() { }
}
