// Stand-in for the framework runtime's image control: an image of its initial size, white at first, that drawing functions draw on.
package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.awt.image.BufferedImage;

import standin.Host;

public class WDChampImage extends WDChamp
{
	private BufferedImage image;

	// The colour it was last cleared to.
	private int fond = 0xFFFFFF;

	@Override
	public void setTailleInitiale( int _largeur, int _hauteur )
	{
		image = new BufferedImage( Math.max( _largeur, 1 ), Math.max( _hauteur, 1 ), BufferedImage.TYPE_INT_RGB );
		effacer( 0xFFFFFF );
	}

	public BufferedImage getImage()
	{
		if( image == null )
			setTailleInitiale( 1, 1 );
		return image;
	}

	public void effacer( int _couleur )
	{
		fond = _couleur & 0xFFFFFF;
		for( int y = 0; y < getImage().getHeight(); y++ )
			for( int x = 0; x < image.getWidth(); x++ )
				image.setRGB( x, y, fond );
	}

	// The number of pixels not of the colour it was cleared to.
	public int getNbPixelsDessines()
	{
		int n = 0;
		for( int y = 0; y < getImage().getHeight(); y++ )
			for( int x = 0; x < image.getWidth(); x++ )
				n += ( image.getRGB( x, y ) & 0xFFFFFF ) != fond ? 1 : 0;
		return n;
	}

	// "  NAME = WxH image, N pixels drawn".
	@Override
	public void afficherEtat()
	{
		Host.get().afficher( "  " + getNom() + " = " + getImage().getWidth() + "x" + image.getHeight() + " image, " + getNbPixelsDessines() + " pixels drawn" );
	}
}
