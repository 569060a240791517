package fr.pcsoft.wdjava.ws.a;

import fr.pcsoft.wdjava.ws.values.b;

import java.util.ArrayList;

/**
 * Valeur d'un élément qui peut avoir des fils : la liste ordonnée de ses éléments fils.<br>
 * Les balises se comparent sans tenir compte de la casse (comme les noms du WLangage).
 * Le paramètre _bNonVide fait ignorer les fils vides (l'élément "modèle" d'une collection sans élément).
 */
public class h extends b
{
	// Eléments fils.
	private final ArrayList<b> m_fils = new ArrayList<b>();

	public int size()
	{
		return m_fils.size();
	}

	/**
	 * Renvoie le fils à cet indice (base 0).
	 */
	public b a( int _iIndice )
	{
		return m_fils.get( _iIndice );
	}

	/**
	 * Ajoute un fils à la fin.
	 */
	public void a( b _fils )
	{
		m_fils.add( _fils );
	}

	/**
	 * Insère un fils à cet indice.
	 */
	public void a( b _fils,
								 int _iIndice )
	{
		m_fils.add( Math.min( _iIndice, m_fils.size() ), _fils );
	}

	/**
	 * Indice du prochain fils de cette balise à partir de _iDepuis, -1 s'il n'y en a pas.
	 */
	public int a( String _sBalise,
								int _iDepuis,
								boolean _bNonVide )
	{
		for( int i = Math.max( _iDepuis, 0 ); i < m_fils.size(); i++ )
		{
			b fils = m_fils.get( i );
			if( fils.getBalise().equalsIgnoreCase( _sBalise ) && !( _bNonVide && fils.e() ) )
				return i;
		}
		return -1;
	}

	/**
	 * Nombre de fils de cette balise.
	 */
	public int a( String _sBalise,
								boolean _bNonVide )
	{
		int iNombre = 0;
		for( int i = a( _sBalise, 0, _bNonVide ); i >= 0; i = a( _sBalise, i + 1, _bNonVide ) )
			iNombre++;
		return iNombre;
	}

	/**
	 * Premier fils de cette balise, null s'il n'y en a pas.
	 */
	public b b( String _sBalise,
							boolean _bNonVide )
	{
		int i = a( _sBalise, 0, _bNonVide );
		return i >= 0 ? m_fils.get( i ) : null;
	}

	/**
	 * Supprime tous les fils de cette balise.
	 */
	public void b( String _sBalise )
	{
		m_fils.removeIf( fils -> fils.getBalise().equalsIgnoreCase( _sBalise ) );
	}

	@Override
	public b a()
	{
		h copie = new h();
		copie.a( getBalise() );
		copie.setValeurXSD( getValeurXSD() != null ? getValeurXSD().copie() : null );
		for( b fils : m_fils )
			copie.a( fils.a() );
		return copie;
	}

	@Override
	public boolean e()
	{
		if( !super.e() )
			return false;
		for( b fils : m_fils )
		{
			if( !fils.e() )
				return false;
		}
		return true;
	}

	@Override
	protected void vider()
	{
		super.vider();
		m_fils.clear();
	}

	@Override
	protected void prendre( b _copie )
	{
		super.prendre( _copie );
		if( _copie instanceof h )
			m_fils.addAll( ( (h)_copie ).m_fils );
	}
}
