// Stand-in for the framework runtime's window: opened and closed on a stack of open windows; holds its controls and globals.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Host;

public class WDFenetre extends WDChamp
{
	// The open windows, the current one last.
	private static final List<WDFenetre> ouvertes = new ArrayList<WDFenetre>();

	private final Map<String, WDChamp> champs = new LinkedHashMap<String, WDChamp>();

	private final Map<String, WDObjet> globales = new LinkedHashMap<String, WDObjet>();

	private String titre = "";

	private boolean initialisee;

	// The current window, or null when none is open.
	public static WDFenetre getFenetreCourante()
	{
		return ouvertes.isEmpty() ? null : ouvertes.get( ouvertes.size() - 1 );
	}

	public static void afficherCourante()
	{
		if( getFenetreCourante() != null )
			getFenetreCourante().afficherEtat();
	}

	// Opens the window: on the stack first; then its controls (once only for a persistent window), its globals and
	// parameters, each control's init in the order they were added, its own init. An open window comes back on top.
	public void ouvrir( WDObjet... _parametres )
	{
		boolean dejaOuverte = ouvertes.remove( this );
		ouvertes.add( this );
		if( !dejaOuverte )
		{
			try
			{
				if( !persistant || !initialisee )
				{
					champs.clear();
					creerChamps();
					initialiserObjet();
					initialisee = true;
				}
				declarerGlobale( _parametres );
				for( WDChamp champ : new ArrayList<WDChamp>( champs.values() ) )
					champ.init();
				init();
			}
			catch( RuntimeException e )
			{
				ouvertes.remove( this );
				throw e;
			}
		}
		if( isOuverte() )
			afficherEtat();
	}

	// Closes the window; the one below becomes the current one.
	public void fermer()
	{
		if( ouvertes.remove( this ) )
			Host.get().afficher( "[" + getNom() + "] closed" );
	}

	public boolean isOuverte()
	{
		return ouvertes.contains( this );
	}

	public void verifierOuverte()
	{
		if( !isOuverte() )
			WDErreurManager.a( "Window " + getNom() + " is not open" );
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public void ajouter( String _nom, WDChamp _champ )
	{
		champs.put( _nom, _champ );
	}

	// The control of that name (any case), or null.
	public WDChamp getChamp( String _nom )
	{
		for( Map.Entry<String, WDChamp> champ : champs.entrySet() )
			if( champ.getKey().equalsIgnoreCase( _nom ) )
				return champ.getValue();
		return null;
	}

	public void setTitre( String _titre )
	{
		titre = _titre;
	}

	public String getTitre()
	{
		return titre;
	}

	public void ajouterVariableGlobale( String _nom, WDObjet _valeur )
	{
		globales.put( _nom, _valeur );
	}

	// A required parameter is missing.
	public void erreurPassageParametreFenetre( int _nbRecus, int _nbAttendus )
	{
		if( _nbRecus < _nbAttendus )
			WDErreurManager.a( "Window " + getNom() + " expects " + _nbAttendus + " parameter(s), " + _nbRecus + " passed" );
	}

	// The window's title line, then one line per control.
	@Override
	public void afficherEtat()
	{
		Host.get().afficher( "[" + getNom() + "] " + titre );
		for( WDChamp champ : champs.values() )
			champ.afficherEtat();
	}

	public void initExecProcLocale( String _nom ) { }
	public void finExecProcLocale() { }

	// Overridden by the generated window.
	protected void creerChamps() { }
	public void declarerGlobale( WDObjet[] _parametres ) { }
	public boolean isUniteAffichageLogique() { return false; }
	public int getModeActionBar() { return 0; }
	public boolean isMaximisee() { return false; }
	public boolean isAvecBarreDeTitre() { return true; }
	public int getModeBarreSysteme() { return 0; }
	public boolean isAvecAscenseurAuto() { return false; }
	public boolean isThemeDark() { return false; }
	public boolean isMasquageAutomatiqueActionBar() { return false; }
	public String getNomGabarit() { return ""; }
}
