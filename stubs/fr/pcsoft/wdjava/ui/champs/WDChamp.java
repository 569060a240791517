// Stand-in for the framework runtime's control base: the generated set...() calls are no-ops; name, caption, value, listeners and events are real.
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.d.c;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import standin.Host;

public class WDChamp extends WDObjet
{
	// Position of the current mouse event in its control.
	private static int sourisX;

	private static int sourisY;

	private String nom = "";

	protected String libelle = "";

	protected String valeur = "";

	protected boolean persistant;

	protected boolean ecouteClic;

	protected boolean ecouteMouvement;

	protected boolean ecouteSelection;

	public static int getSourisX()
	{
		return sourisX;
	}

	public static int getSourisY()
	{
		return sourisY;
	}

	public void setNom( String _nom )
	{
		nom = _nom;
	}

	public String getNom()
	{
		return nom;
	}

	public void setLibelle( String _libelle )
	{
		libelle = _libelle;
	}

	public String getLibelle()
	{
		return libelle;
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur( WDObjet _valeur )
	{
		valeur = _valeur.getString();
	}

	public void setPersistant( boolean _persistant )
	{
		persistant = _persistant;
	}

	public void setTailleInitiale( int _largeur, int _hauteur ) { }

	// Life cycle, overridden by the generated controls.
	public void initialiserObjet() { }
	public void terminerInitialisation() { }
	public void init() { }
	public void activerEcoute() { }

	protected void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	protected void activerEcouteurMouvement()
	{
		ecouteMouvement = true;
	}

	protected void activerEcouteurSelection()
	{
		ecouteSelection = true;
	}

	// Event code, overridden by the generated controls.
	public void clicSurBoutonGauche() { }
	public void appuiSurBoutonGauche() { }
	public void relacheBoutonGauche() { }
	public void survolSouris() { }

	// Event entry points, for the host and the tests. Each is delivered only where the control's code activated its listener
	// (false otherwise); the runtime's error is shown as a line and the program goes on; then the current window is shown.
	public boolean clic()
	{
		return evenement( ecouteClic, this::clicSurBoutonGauche );
	}

	public boolean appui( int _x, int _y )
	{
		return evenement( ecouteClic, () -> { souris( _x, _y ); appuiSurBoutonGauche(); } );
	}

	public boolean relache( int _x, int _y )
	{
		return evenement( ecouteClic, () -> { souris( _x, _y ); relacheBoutonGauche(); } );
	}

	public boolean mouvement( int _x, int _y )
	{
		return evenement( ecouteMouvement, () -> { souris( _x, _y ); survolSouris(); } );
	}

	// Typing: only an edit field takes it.
	public boolean saisir( String _texte )
	{
		return false;
	}

	protected boolean evenement( boolean _ecoute, Runnable _code )
	{
		if( !_ecoute )
			return false;
		try
		{
			_code.run();
		}
		catch( c e )
		{
			Host.get().afficher( "error: " + e.getMessage() );
		}
		WDFenetre.afficherCourante();
		return true;
	}

	private static void souris( int _x, int _y )
	{
		sourisX = _x;
		sourisY = _y;
	}

	// One line: "  NAME = value".
	public void afficherEtat()
	{
		Host.get().afficher( "  " + nom + " = " + getString().replaceAll( "\r?\n", " " ) );
	}

	protected Object creerPolice_GEN( Object... _p ) { return null; }

	// What the generated code sets and nothing reads.
	public void setAltitude( Object... _p ) { }
	public void setAncrageInitial( Object... _p ) { }
	public void setAnimationFenetre( Object... _p ) { }
	public void setAnimationInitiale( Object... _p ) { }
	public void setBoutonOnOff( Object... _p ) { }
	public void setBtnEnrouleDeroule( Object... _p ) { }
	public void setCadrageHorizontal( Object... _p ) { }
	public void setCadrageVertical( Object... _p ) { }
	public void setCadreEnfonce( Object... _p ) { }
	public void setCadreExterieur( Object... _p ) { }
	public void setCadreFondLigne( Object... _p ) { }
	public void setCadreRepos( Object... _p ) { }
	public void setCadreSurvol( Object... _p ) { }
	public void setChargementEnTacheDeFond( Object... _p ) { }
	public void setChecksum( Object... _p ) { }
	public void setCouleur( Object... _p ) { }
	public void setCouleurBarreSysteme( Object... _p ) { }
	public void setCouleurCellule( Object... _p ) { }
	public void setCouleurFond( Object... _p ) { }
	public void setCouleurTexteAutomatique( Object... _p ) { }
	public void setDeplacementParDnd( Object... _p ) { }
	public void setDessinerLigneVide( Object... _p ) { }
	public void setEllipse( Object... _p ) { }
	public void setEnregistrementSortieLigne( Object... _p ) { }
	public void setEtatInitial( Object... _p ) { }
	public void setFenetre( Object... _p ) { }
	public void setGFI( Object... _p ) { }
	public void setImage( Object... _p ) { }
	public void setImageEtat( Object... _p ) { }
	public void setImageFond( Object... _p ) { }
	public void setImageFondEtat( Object... _p ) { }
	public void setImagePlusMoins( Object... _p ) { }
	public void setLettreAppel( Object... _p ) { }
	public void setLibelleHAlign( Object... _p ) { }
	public void setLibelleVAlign( Object... _p ) { }
	public void setMasqueSaisie( Object... _p ) { }
	public void setMenuContextuelSysteme( Object... _p ) { }
	public void setModeAscenseur( Object... _p ) { }
	public void setModeClavierCompat22( Object... _p ) { }
	public void setModeSelection( Object... _p ) { }
	public void setNavigable( Object... _p ) { }
	public void setNote( Object... _p ) { }
	public void setNumTab( Object... _p ) { }
	public void setOrientationExif( Object... _p ) { }
	public void setParamAffichage( Object... _p ) { }
	public void setParamAnimation( Object... _p ) { }
	public void setParamImage( Object... _p ) { }
	public void setPCodeMultitouch( Object... _p ) { }
	public void setPlan( Object... _p ) { }
	public void setPositionFenetre( Object... _p ) { }
	public void setPositionInitiale( Object... _p ) { }
	public void setPresenceLibelle( Object... _p ) { }
	public void setQuid( Object... _p ) { }
	public void setRectCompPrincipal( Object... _p ) { }
	public void setRecyclageChamp( Object... _p ) { }
	public void setSaisieEnCascade( Object... _p ) { }
	public void setScrollRapide( Object... _p ) { }
	public void setStyleLibelle( Object... _p ) { }
	public void setStyleLibelleEnfonce( Object... _p ) { }
	public void setStyleLibelleRepos( Object... _p ) { }
	public void setStyleLibelleSurvol( Object... _p ) { }
	public void setStyleSeparateurHorizontaux( Object... _p ) { }
	public void setStyleSeparateurVerticaux( Object... _p ) { }
	public void setSwipe( Object... _p ) { }
	public void setSymetrie( Object... _p ) { }
	public void setTailleMax( Object... _p ) { }
	public void setTailleMin( Object... _p ) { }
	public void setTauxParallaxe( Object... _p ) { }
	public void setTransparence( Object... _p ) { }
	public void setType( Object... _p ) { }
	public void setTypeActionPredefinie( Object... _p ) { }
	public void setTypeBouton( Object... _p ) { }
	public void setTypeSaisie( Object... _p ) { }
	public void setValeurInitiale( Object... _p ) { }
	public void setVisibleInitial( Object... _p ) { }
	public void setZoneClicage( Object... _p ) { }
}
