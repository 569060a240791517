// Stand-in for the framework runtime's file functions; a backslash in a path is a separator, as on the device.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class WDAPIFichier
{
	private static final Map<Integer, RandomAccessFile> fichiers = new HashMap<Integer, RandomAccessFile>();

	private static int dernierId = 0;

	public static File fichier( String _chemin )
	{
		return new File( _chemin.replace( '\\', '/' ) );
	}

	public static String fRepEnCours()
	{
		return System.getProperty( "user.dir" );
	}

	// fOpen: a file id, or -1.
	public static WDObjet fOuvre( String _chemin, int _mode )
	{
		try
		{
			fichiers.put( ++dernierId, new RandomAccessFile( fichier( _chemin ), _mode == 1 ? "r" : "rw" ) );
			return new WDEntier4( dernierId );
		}
		catch( IOException e )
		{
			return new WDEntier4( -1 );
		}
	}

	// fSize: -1 when the file doesn't exist.
	public static WDObjet fTaille( String _chemin )
	{
		File f = fichier( _chemin );
		return new WDEntier8( f.exists() ? f.length() : -1 );
	}

	// fRead into a buffer: up to that many bytes.
	public static WDObjet fLit( int _id, int _taille )
	{
		try
		{
			byte[] octets = new byte[Math.max( _taille, 0 )];
			int lus = fichiers.get( _id ).read( octets );
			return new WDChaineA( java.util.Arrays.copyOf( octets, Math.max( lus, 0 ) ) );
		}
		catch( IOException | NullPointerException e )
		{
			return new WDChaineA();
		}
	}

	public static void fFerme( int _id )
	{
		try
		{
			RandomAccessFile f = fichiers.remove( _id );
			if( f != null )
				f.close();
		}
		catch( IOException e )
		{
		}
	}

	public static WDObjet fSupprime( String _chemin )
	{
		return new WDBooleen( fichier( _chemin ).delete() );
	}
}
