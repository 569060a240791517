// Stand-in for the device: a console host that shows the splash, starts the app's launcher and delivers the user's events, one command a line.
package standin;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.d.c;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * Runs an app from the console. executer sets itself as the Host and loads the launcher class; if
 * that fails, it retries with the last dot turned into $, so a.b.Outer.Inner becomes
 * a.b.Outer$Inner. It prints the drawable name of the splash logo, then runs the launcher's init
 * and run. After that it reads one command per line: quit, click, type, select, press, move or
 * release, each on a named control of the current window. Reading stops when input ends, on quit,
 * or when no window is current.
 */
public class ConsoleHost implements Host
{
	private final BufferedReader entree;

	private final PrintStream sortie;

	public ConsoleHost( BufferedReader _entree, PrintStream _sortie )
	{
		entree = _entree;
		sortie = _sortie;
	}

	// ConsoleHost LAUNCHER, e.g. 'com.selrovo.flexegossignature.wdgen.GWDPFLEX_eGOS_Signature$WDLanceur'.
	public static void main( String[] _args ) throws ReflectiveOperationException
	{
		if( _args.length != 1 )
		{
			System.err.println( "usage: ConsoleHost LAUNCHER_CLASS" );
			return;
		}
		new ConsoleHost( new BufferedReader( new InputStreamReader( System.in ) ), System.out ).executer( _args[0] );
	}

	public void afficher( String _ligne )
	{
		sortie.println( _ligne );
	}

	// The message, the numbered buttons, then the number read; 0 at end of input.
	public int dialogue( String _message, String[] _boutons )
	{
		sortie.println( _message.replace( "\r\n", "\n" ) );
		for( int i = 0; i < _boutons.length; i++ )
			sortie.println( ( i + 1 ) + ". " + _boutons[i] );
		for( String ligne = lire(); ligne != null; ligne = lire() )
		{
			int choix = ligne.trim().matches( "\\d{1,9}" ) ? Integer.parseInt( ligne.trim() ) : 0;
			if( choix >= 1 && choix <= _boutons.length )
				return choix;
			sortie.println( "choose 1 to " + _boutons.length );
		}
		return 0;
	}

	// The splash, the launcher's init and run, then the commands until end of input, quit, or no window left open.
	public void executer( String _lanceur ) throws ReflectiveOperationException
	{
		Host.set( this );
		Class<?> classe;
		try
		{
			classe = Class.forName( _lanceur );
		}
		catch( ClassNotFoundException e )
		{
			classe = Class.forName( _lanceur.replaceFirst( "\\.(\\w+)$", "\\$$1" ) );
		}
		afficherSplash( classe.getPackageName() );
		WDAbstractLanceur lanceur = (WDAbstractLanceur)classe.getDeclaredConstructor().newInstance();
		try
		{
			lanceur.init();
			lanceur.run();
		}
		catch( c e )
		{
			afficher( "error: " + e.getMessage() );
		}
		for( String ligne = null; WDFenetre.getFenetreCourante() != null && ( ligne = lire() ) != null; )
			if( !commande( ligne.trim() ) )
				break;
	}

	// "splash: NAME", NAME being the R.drawable resource of WDSplashScreenGen's logo.
	private void afficherSplash( String _paquet )
	{
		try
		{
			IWDSplashScreen splash = (IWDSplashScreen)Class.forName( _paquet + ".WDSplashScreenGen" ).getDeclaredConstructor().newInstance();
			for( Field f : Class.forName( WDProjet.getPackageManifeste() + ".R$drawable" ).getFields() )
				if( f.getType() == int.class && f.getInt( null ) == splash.getIdLogo() )
					afficher( "splash: " + f.getName() );
		}
		catch( ReflectiveOperationException | c e )
		{
		}
	}

	// One command; false for quit.
	private boolean commande( String _ligne )
	{
		String[] mots = _ligne.split( "\\s+", 3 );
		if( mots[0].isEmpty() )
			return true;
		if( mots[0].equals( "quit" ) )
			return false;
		if( !mots[0].matches( "click|type|select|press|move|release" ) )
		{
			afficher( "unknown command: " + _ligne );
			return true;
		}
		WDChamp champ = mots.length > 1 ? WDFenetre.getFenetreCourante().getChamp( mots[1] ) : null;
		if( champ == null )
		{
			afficher( "unknown control: " + ( mots.length > 1 ? mots[1] : "(none)" ) );
			return true;
		}
		String reste = mots.length > 2 ? mots[2] : "";
		String[] nombres = reste.trim().split( "\\s+" );
		try
		{
			boolean livre = switch( mots[0] )
			{
				case "click" -> champ.clic();
				case "type" -> champ.saisir( reste );
				case "select" -> champ instanceof WDZoneRepetee && ( (WDZoneRepetee)champ ).selectionner( Integer.parseInt( nombres[0] ) );
				case "press" -> champ.appui( Integer.parseInt( nombres[0] ), Integer.parseInt( nombres[1] ) );
				case "move" -> champ.mouvement( Integer.parseInt( nombres[0] ), Integer.parseInt( nombres[1] ) );
				default -> champ.relache( Integer.parseInt( nombres[0] ), Integer.parseInt( nombres[1] ) );
			};
			if( !livre )
				afficher( mots[1] + ": doesn't take " + mots[0] );
		}
		catch( NumberFormatException | ArrayIndexOutOfBoundsException e )
		{
			afficher( "bad command: " + _ligne );
		}
		return true;
	}

	private String lire()
	{
		try
		{
			return entree.readLine();
		}
		catch( IOException e )
		{
			return null;
		}
	}
}
