// Stand-in for the framework runtime's drawing functions: lines on an image control's image (Graphics2D), saved as JPEG (ImageIO).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public class WDAPIDessin
{
	// The drawing state; colours are 0xRRGGBB.
	private static WDChampImage cible;

	private static int stylo = 0;

	private static int fond = 0xFFFFFF;

	private static int mode = 13;

	// dStartDrawing: mode 0 clears the image to the background colour, 1 keeps it; it becomes the target.
	public static void dDebutDessin( WDChampImage _champ, int _mode )
	{
		if( _mode == 0 )
			_champ.effacer( fond );
		cible = _champ;
	}

	// dEndDrawing.
	public static void dFinDessin( WDChampImage _champ )
	{
		if( cible == _champ )
			cible = null;
	}

	public static void dStylo( int _couleur )
	{
		stylo = _couleur;
	}

	public static void dFond( int _couleur )
	{
		fond = _couleur;
	}

	public static void dChangeMode( int _mode )
	{
		mode = _mode;
	}

	// dLine on the target, in that colour (a negative one is the pen's) and width.
	public static void dLigne( int _x1, int _y1, int _x2, int _y2, int _couleur, int _epaisseur )
	{
		if( cible == null )
			WDErreurManager.a( "dLine: no drawing started" );
		Graphics2D g = cible.getImage().createGraphics();
		g.setColor( new Color( ( _couleur < 0 ? stylo : _couleur ) & 0xFFFFFF ) );
		g.setStroke( new BasicStroke( Math.max( _epaisseur, 1 ), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND ) );
		g.drawLine( _x1, _y1, _x2, _y2 );
		g.dispose();
	}

	// dSaveImageJPEG: whether it was written; when not, the reason is the last error's text.
	public static WDBooleen dSauveImageJPEG( WDChampImage _champ, String _chemin, int _qualite )
	{
		ImageWriter writer = ImageIO.getImageWritersByFormatName( "jpeg" ).next();
		try( FileOutputStream fichier = new FileOutputStream( WDAPIFichier.fichier( _chemin ) ); ImageOutputStream sortie = new MemoryCacheImageOutputStream( fichier ) )
		{
			JPEGImageWriteParam param = new JPEGImageWriteParam( null );
			param.setCompressionMode( ImageWriteParam.MODE_EXPLICIT );
			param.setCompressionQuality( Math.min( Math.max( _qualite, 0 ), 100 ) / 100f );
			writer.setOutput( sortie );
			writer.write( null, new IIOImage( _champ.getImage(), null, null ), param );
			return new WDBooleen( true );
		}
		catch( IOException e )
		{
			WDErreurManager.setDernierMessage( "dSaveImageJPEG: can't write " + _chemin + " (" + e.getMessage() + ")" );
			return new WDBooleen( false );
		}
		finally
		{
			writer.dispose();
		}
	}
}
