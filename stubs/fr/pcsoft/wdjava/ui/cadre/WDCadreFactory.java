// Stand-in for the framework runtime's control frames: no frames are drawn, so none is made.
package fr.pcsoft.wdjava.ui.cadre;

public class WDCadreFactory
{
	public static Object creerCadre_GEN( Object... _p ) { return null; }
}
