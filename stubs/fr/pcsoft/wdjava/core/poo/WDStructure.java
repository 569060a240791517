// Stand-in for the framework runtime's structure: assigning another structure or entity copies members by name.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class WDStructure extends WDClasse
{
	@Override
	public void setValeur( WDObjet _source )
	{
		Membre membre = new Membre();
		for( int i = 0; getMembreByIndex( i, membre ); i++ )
			membre.m_refMembre.setValeur( _source.get( membre.m_strNomMembreWL ) );
	}

	@Override
	public String getString()
	{
		StringBuilder texte = new StringBuilder();
		Membre membre = new Membre();
		for( int i = 0; getMembreByIndex( i, membre ); i++ )
			texte.append( i > 0 ? ", " : "" ).append( membre.m_strNomMembreWL ).append( '=' ).append( membre.m_refMembre.getString() );
		return texte.toString();
	}
}
