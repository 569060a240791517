// Stand-in for the framework runtime's project: the running application, its windows and globals; it opens the manifest's launcher window.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WDProjet
{
	// API level of the device that the stand-in runtime reports.
	public static final int VERSION_ANDROID = 33;

	private static WDProjet instance;

	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<String, WDFenetre>();

	private final Map<String, WDObjet> globales = new LinkedHashMap<String, WDObjet>();

	private final Map<String, Integer> fichiersAssocies = new LinkedHashMap<String, Integer>();

	public WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	public boolean isVersionCompatible( int _version )
	{
		return _version <= VERSION_ANDROID;
	}

	public void setLangueProjet( int[] _langues, int[] _alphabets, int _langueDefaut, boolean _b ) { }
	public void setNomCollectionProcedure( String[] _noms ) { }
	public void setPaletteCouleurGabarit( int[] _couleurs ) { }

	public void ajouterFenetre( String _nom, WDFenetre _fenetre )
	{
		_fenetre.setNom( _nom );
		fenetres.put( _nom.toUpperCase(), _fenetre );
	}

	// The window registered under that name (any case), or null.
	public WDFenetre getFenetre( String _nom )
	{
		return fenetres.get( _nom.toUpperCase() );
	}

	public void initialiserProjet( String _nom, String _nomAndroid, String[] _parametres )
	{
		declarerRessources();
		initProjet();
	}

	// Overridden by the generated project: its resources, its globals, its procedure collections.
	protected void declarerRessources() { }
	public void initProjet() { }
	public void initCollections() { }

	public void ajouterVariableGlobale( String _nom, WDObjet _valeur )
	{
		globales.put( _nom, _valeur );
	}

	// A file or URL that the app names, mapped to the resource that replaces it.
	protected void ajouterFichierAssocie( String _chemin, int _idRessource, String _options )
	{
		fichiersAssocies.put( _chemin, _idRessource );
	}

	// The procedure collections, then the first window: the manifest's launcher activity's, with no parameters.
	public void lancerProjet()
	{
		initCollections();
		String nom = getActiviteLanceur();
		try
		{
			WDActivite activite = (WDActivite)Class.forName( nom, true, getClass().getClassLoader() ).getDeclaredConstructor().newInstance();
			activite.getFenetreActivite().ouvrir();
		}
		catch( ReflectiveOperationException e )
		{
			WDErreurManager.a( "Can't start the activity " + nom + ": " + e );
		}
	}

	// The manifest's package, where R is.
	public static String getPackageManifeste()
	{
		return lireManifeste().getAttribute( "package" );
	}

	// The activity with the MAIN action and the LAUNCHER category, its name resolved against the manifest's package.
	private static String getActiviteLanceur()
	{
		Element manifeste = lireManifeste();
		NodeList filtres = manifeste.getElementsByTagName( "intent-filter" );
		for( int i = 0; i < filtres.getLength(); i++ )
		{
			Element filtre = (Element)filtres.item( i );
			if( contient( filtre, "action", "android.intent.action.MAIN" ) && contient( filtre, "category", "android.intent.category.LAUNCHER" ) && "activity".equals( filtre.getParentNode().getNodeName() ) )
			{
				String nom = ( (Element)filtre.getParentNode() ).getAttribute( "android:name" );
				if( nom.startsWith( "." ) )
					return manifeste.getAttribute( "package" ) + nom;
				return nom.contains( "." ) ? nom : manifeste.getAttribute( "package" ) + "." + nom;
			}
		}
		WDErreurManager.a( "AndroidManifest.xml: no launcher activity" );
		return null;
	}

	private static boolean contient( Element _filtre, String _balise, String _nom )
	{
		NodeList elements = _filtre.getElementsByTagName( _balise );
		for( int i = 0; i < elements.getLength(); i++ )
			if( _nom.equals( ( (Element)elements.item( i ) ).getAttribute( "android:name" ) ) )
				return true;
		return false;
	}

	private static Element lireManifeste()
	{
		try( InputStream in = WDProjet.class.getResourceAsStream( "/AndroidManifest.xml" ) )
		{
			if( in == null )
				WDErreurManager.a( "AndroidManifest.xml is not on the classpath" );
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( in ).getDocumentElement();
		}
		catch( IOException | ParserConfigurationException | SAXException e )
		{
			WDErreurManager.a( "AndroidManifest.xml: " + e.getMessage() );
			return null;
		}
	}
}
