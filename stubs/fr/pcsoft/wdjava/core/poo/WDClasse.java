// Stand-in for the framework runtime's class base: members found by name and listed by index.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class WDClasse extends WDObjet
{
	// A member as getMembreByIndex describes it.
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
		public String m_strNomSerialisation;
	}

	// The member of that lower-case name, or null.
	protected WDObjet getMembreByName( String _sNomMembre )
	{
		return null;
	}

	// Describes the member at that index; false past the last one.
	protected boolean getMembreByIndex( int _nIndice, Membre _membre )
	{
		return false;
	}

	protected WDPropriete getProprieteByName( String _sNomPropriete )
	{
		return null;
	}

	protected WDPropriete getProprieteByIndex( int _nIndice )
	{
		return null;
	}

	@Override
	public WDObjet get( String _membre )
	{
		WDObjet membre = getMembreByName( _membre.toLowerCase() );
		return membre != null ? membre : super.get( _membre );
	}
}
