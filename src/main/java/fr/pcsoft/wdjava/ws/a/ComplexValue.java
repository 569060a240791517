package fr.pcsoft.wdjava.ws.a;

import fr.pcsoft.wdjava.ws.values.ElementValue;

import java.util.ArrayList;

/**
 * Valeur d'un élément qui peut avoir des fils : la liste ordonnée de ses éléments fils.<br>
 * Les balises se comparent sans tenir compte de la casse (comme les noms du WLangage).
 * Le paramètre _bNonVide fait ignorer les fils vides (l'élément "modèle" d'une collection sans élément).
 */
public class ComplexValue extends ElementValue
{
	// Eléments fils.
	private final ArrayList<ElementValue> m_fils = new ArrayList<ElementValue>();

	public int size()
	{
		return m_fils.size();
	}

	/**
	 * Renvoie le fils à cet indice (base 0).
	 */
	public ElementValue getFils( int _iIndice )
	{
		return m_fils.get( _iIndice );
	}

	/**
	 * Ajoute un fils à la fin.
	 */
	public void ajouteFils( ElementValue _fils )
	{
		m_fils.add( _fils );
	}

	/**
	 * Insère un fils à cet indice.
	 */
	public void insereFils( ElementValue _fils,
												 int _iIndice )
	{
		// An index past the end appends: inserting at 10 into 3 children puts the new one at index
		// 3.
		m_fils.add( Math.min( _iIndice, m_fils.size() ), _fils );
	}

	/**
	 * Indice du prochain fils de cette balise à partir de _iDepuis, -1 s'il n'y en a pas.
	 */
	public int chercheFils( String _sBalise,
												 int _iDepuis,
												 boolean _bNonVide )
	{
		// A negative start searches from the first child, so a start of -1 + 1 = 0 covers the
		// whole list.
		for( int i = Math.max( _iDepuis, 0 ); i < m_fils.size(); i++ )
		{
			ElementValue fils = m_fils.get( i );
			// Tags match ignoring case. With _bNonVide, empty children are skipped, so they are
			// neither found nor counted.
			if( fils.getBalise().equalsIgnoreCase( _sBalise ) && !( _bNonVide && fils.isVide() ) )
				return i;
		}
		return -1;
	}

	/**
	 * Nombre de fils de cette balise.
	 */
	public int compteFils( String _sBalise,
												boolean _bNonVide )
	{
		int iNombre = 0;
		// Each search resumes just after the previous match, so every matching child is counted
		// once.
		for( int i = chercheFils( _sBalise, 0, _bNonVide ); i >= 0; i = chercheFils( _sBalise, i + 1, _bNonVide ) )
			iNombre++;
		return iNombre;
	}

	/**
	 * Premier fils de cette balise, null s'il n'y en a pas.
	 */
	public ElementValue premierFils( String _sBalise,
																boolean _bNonVide )
	{
		int i = chercheFils( _sBalise, 0, _bNonVide );
		return i >= 0 ? m_fils.get( i ) : null;
	}

	/**
	 * Supprime tous les fils de cette balise.
	 */
	public void supprimeFils( String _sBalise )
	{
		// Ignores emptiness: empty and non-empty children with this tag are all removed.
		m_fils.removeIf( fils -> fils.getBalise().equalsIgnoreCase( _sBalise ) );
	}

	@Override
	public ElementValue copie()
	{
		ComplexValue copie = new ComplexValue();
		copie.setBalise( getBalise() );
		// Deep copy: the simple value and every child are copied, so the copy shares no child with
		// the original.
		copie.setValeurXSD( getValeurXSD() != null ? getValeurXSD().copie() : null );
		for( ElementValue fils : m_fils )
			copie.ajouteFils( fils.copie() );
		return copie;
	}

	@Override
	public boolean isVide()
	{
		// Empty only when there is no simple value and every child is empty. No children at all
		// counts as empty.
		if( !super.isVide() )
			return false;
		for( ElementValue fils : m_fils )
		{
			if( !fils.isVide() )
				return false;
		}
		return true;
	}

	@Override
	protected void vider()
	{
		// Children are cleared along with the simple value, so prendre() then replaces them
		// instead of appending.
		super.vider();
		m_fils.clear();
	}

	@Override
	protected void prendre( ElementValue _copie )
	{
		super.prendre( _copie );
		// A source that is not complex brings only its simple value, and the children stay
		// cleared.
		if( _copie instanceof ComplexValue )
			m_fils.addAll( ( (ComplexValue)_copie ).m_fils );
	}
}
