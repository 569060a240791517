// Stand-in for the framework runtime's looper: rows of values, one per attribute; a row is selected through its entry point.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import standin.Host;

public class WDZoneRepetee extends WDChamp
{
	private final List<WDAttributZR> attributs = new ArrayList<WDAttributZR>();

	private final Map<String, WDChamp> champs = new LinkedHashMap<String, WDChamp>();

	// Each row: attribute name -> value.
	private final List<Map<String, String>> lignes = new ArrayList<Map<String, String>>();

	// The selected row, 0 when none.
	private int selection;

	public void initialiserSousObjets() { }
	public void creerAttributAuto() { }

	public void ajouterAttributZR( WDAttributZR _attribut )
	{
		attributs.add( _attribut );
	}

	public void ajouterChamp( String _nom, WDChamp _champ )
	{
		champs.put( _nom, _champ );
	}

	// Adds an empty row; returns its number (from 1).
	public int ajouteLigne()
	{
		lignes.add( new HashMap<String, String>() );
		return lignes.size();
	}

	public void supprimeTout()
	{
		lignes.clear();
		selection = 0;
	}

	public int getNbLignes()
	{
		return lignes.size();
	}

	public int getSelection()
	{
		return selection;
	}

	// The row of that number; its get(attribute) is that row's cell.
	@Override
	public WDObjet get( int _ligne )
	{
		if( _ligne < 1 || _ligne > lignes.size() )
			WDErreurManager.a( getNom() + ": row " + _ligne + " doesn't exist (1 to " + lignes.size() + ")" );
		Map<String, String> ligne = lignes.get( _ligne - 1 );
		return new WDObjet()
		{
			@Override
			public WDObjet get( String _attribut )
			{
				String nom = getAttribut( _attribut ).getNom();
				return new WDObjet()
				{
					@Override
					public String getString()
					{
						return ligne.getOrDefault( nom, "" );
					}

					@Override
					public void setValeur( WDObjet _valeur )
					{
						ligne.put( nom, _valeur.getString() );
					}
				};
			}
		};
	}

	private WDAttributZR getAttribut( String _nom )
	{
		for( WDAttributZR attribut : attributs )
			if( attribut.getNom().equalsIgnoreCase( _nom ) )
				return attribut;
		WDErreurManager.a( getNom() + ": unknown attribute " + _nom );
		return null;
	}

	// The value of a looper is its selected row.
	@Override
	public String getString()
	{
		return String.valueOf( selection );
	}

	// Event code, overridden by the generated looper.
	public void selectionLigne() { }

	// Entry point: selects that row then runs the selection code, only with the selection listener.
	public boolean selectionner( int _ligne )
	{
		return evenement( ecouteSelection, () -> {
			get( _ligne );
			selection = _ligne;
			selectionLigne();
		} );
	}

	// One line per row: "  NAME[n] = value | value", the values of the attributes bound to a control.
	@Override
	public void afficherEtat()
	{
		if( lignes.isEmpty() )
			Host.get().afficher( "  " + getNom() + " = (no rows)" );
		for( int i = 0; i < lignes.size(); i++ )
		{
			StringJoiner valeurs = new StringJoiner( " | " );
			for( WDAttributZR attribut : attributs )
				if( attribut.getChampAssocie() != null )
					valeurs.add( lignes.get( i ).getOrDefault( attribut.getNom(), "" ).replaceAll( "\r?\n", " " ) );
			Host.get().afficher( "  " + getNom() + "[" + ( i + 1 ) + "] = " + valeurs );
		}
	}
}
