package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.ressources.messages.a;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.v;
import fr.pcsoft.wdjava.ws.a.ComplexValue;
import fr.pcsoft.wdjava.ws.b.a.ElementDescription;
import fr.pcsoft.wdjava.ws.values.ElementValue;
import fr.pcsoft.wdjava.ws.wsdl.NamedService;

import java.lang.ref.SoftReference;

/**
 * This is a collection over the children of one parent element that share a tag. It works on the
 * parent's value, so adding or assigning elements edits the parent. Elements are numbered from 0
 * internally and from 1 through get(int).
 */
@SuppressWarnings( "rawtypes" )
class XsdMemberCollection extends XsdCollection
{
	/**
	 * les différents messages
	 */
	private static final String[] z = new String[] { z( z( "" ) ),
			z( z( "" ) ),
			z( z( "" ) ),
			z( z( "" ) ),
			z( z( "" ) ) };

	// Entité Xml contenant la collection.
	final WDWSEntiteXSD owner;
	// Information sur le type d'élément dans la collection
	final ElementDescription elementType;
	// Liste des valeurs.
	private ComplexValue values;
	// Cache interne pour conserver les éléments accédés.
	private SoftReference<WDWSEntiteXSD>[] cache;

	XsdMemberCollection( WDWSEntiteXSD _owner,
															NamedService _service,
															ElementDescription _type,
															ElementDescription _elementType )
	{
		super( _service, _type );
		// The owner's value is read once, here, and must already be complex.
		values = (ComplexValue)_owner.m_valeur;
		cache = null;
		owner = _owner;
		this.elementType = _elementType;
	}

	/**
	 * Déchiffre une chaîne par un XOR à clé tournante.<br>
	 */
	private static String z( char[] _chars )
	{
		int length = _chars.length;
		for( int iIndex = 0; length > iIndex; iIndex++ )
		{
			char c = _chars[iIndex];
			int iKey;
			switch( iIndex % 5 )
			{
				case 0:
					iKey = 48;
					break;
				case 1:
					iKey = 3;
					break;
				case 2:
					iKey = 40;
					break;
				case 3:
					iKey = 79;
					break;
				default:
					iKey = 125;
					break;
			}
			_chars[iIndex] = (char)( iKey ^ c );
		}
		return new String( _chars ).intern();
	}

	private static char[] z( String _s )
	{
		char[] chars = _s.toCharArray();
		if( chars.length == 1 )
			chars[0] ^= 0x7d;
		return chars;
	}

	/**
	 * Renvoi l'élément à la position indiquée.<br>
	 * 
	 * @param _numElement
	 *           le numéro d'élément (base 0)
	 * @return l'élément ou null si ce numéro n'existe pas.
	 */
	private WDObjet a( long _numElement,
														boolean _bCreate )
	{
		// Element n is looked up first in the cache, then by scanning the tag's children. Each
		// search starts after the previous hit, so element 2 takes three searches.
		WDWSEntiteXSD result = null;

		// On vérifie si l'élément n'est pas en cache
		if( ( cache != null ) && ( _numElement >= 0 )
				&& ( _numElement < cache.length ) )
		{
			// A cleared soft reference is dropped from its slot, and the element is rebuilt from
			// the values.
			SoftReference<WDWSEntiteXSD> sr = cache[(int)_numElement];
			// On regarde si on a un élément
			if( sr != null )
			{
				// Si elle n'est pas mort on la renvoie
				result = sr.get();
				if( result != null )
					return result;
				// Sinon on l'enlève du cache
				cache[(int)_numElement] = null;
			}
		}

		// On va aller directement chercher la classe dans les valeurs.
		final String sElementTagName = elementType.getBalise();
		int iValueIndex;
		int iCurrentElement = 0;
		// On test si l'élément éxiste dans la liste
		int iMaxIndex = (int)e();
		// An index within range is found by scanning. An index equal to the count, with _bCreate,
		// appends a new element. Anything else gives null.
		if( ( _numElement >= 0 ) && ( _numElement < iMaxIndex ) )
		{
			iValueIndex = values.chercheFils( sElementTagName, 0, false );
			// On va parcourir la liste des valeurs pour rechercher le bon
			// élément.
			while( ( iValueIndex >= 0 ) && ( iCurrentElement != _numElement ) )
			{
				iValueIndex = values.chercheFils( sElementTagName,
						iValueIndex + 1,
						false );
				iCurrentElement++;
			}
			// On test si on a trouvé un élément
			if( iValueIndex >= 0 )
			{
				// The entity shares the child value, so changes made through it reach the parent.
				result = new WDWSEntiteXSD( owner.m_service, elementType );
				result.m_valeur = values.getFils( iValueIndex );
			}
		}
		else if( _bCreate && ( _numElement == iMaxIndex ) )
		{
			// On crée un nouvel élément
			result = new WDWSEntiteXSD( owner.m_service, elementType );
			result.creerValeur();
			ElementValue ev = result.getValeur();
			// The new value takes the collection's tag so that it is counted as one of its
			// elements.
			ev.setBalise( elementType.getBalise() );
			values.ajouteFils( ev );
		}

		if( result != null )
		{
			// On ajoute la référence au cache.
			if( cache == null )
				cache = new SoftReference[(int)e()];
			// The cache is sized to the count on first use and grown to n+1 when n lies past its
			// end. For example, with 3 elements, appending element 3 grows it to 4 slots.
			if( ( cache.length - 1 ) < _numElement )
			{
				SoftReference<WDWSEntiteXSD>[] newCache = new SoftReference[(int)_numElement + 1];
				System.arraycopy( cache,
						0,
						newCache,
						0,
						cache.length );
				cache = newCache;
			}
			cache[(int)_numElement] = new SoftReference<WDWSEntiteXSD>( result );
		}

		return result;
	}

	// Les opérations suivantes ne sont pas supportées : elles déclenchent une erreur.
	@Override
	public int a( int _iCodeContexte,
										WDObjet[] _aParametres )
	{
		WDErreurManager.a( new String[] {
				a.a( z[0], new String[0] ),
				getNomType() } );
		return 0;
	}

	@Override
	public int a( WDObjet _objet )
	{
		// Ajoute un élément.
		WDWSEntiteXSD entity;

		// On regarde le type de valeur à ajouter.
		if( _objet == null )
		{
			// On crée un nouvel élément
			entity = new WDWSEntiteXSD( owner.m_service, elementType );
		}
		else
		{
			// On test si l'_objet est bien une valeur entité de la classe
			entity = (WDWSEntiteXSD)_objet.checkType( WDWSEntiteXSD.class );

			// The added entity must be compatible with the nature of the element type.
			if( ( entity == null )
					|| !entity.getNature().isCompatible( elementType.getNature() ) )
			{
				String entiteName = entity != null ? entity.getNom()
																					: _objet.getNomType();
				WDErreurManager.a( a.a( z[1],
						entiteName,
						elementType.getBalise() ) );
			}
		}

		ElementValue ev = entity.getValeur();
		if( ev == null )
		{
			entity.creerValeur();
			ev = entity.getValeur();
		}
		else
			ev = ev.copie();

		// The value is retagged so that it is counted under this collection's tag whatever the
		// source's name.
		ev.setBalise( elementType.getBalise() );
		// When the count is 0 but a child with this tag exists, that child is assigned in place
		// rather than another one appended.
		if( e() == 0 )
		{
			ElementValue pattern = values.premierFils( elementType.getBalise(), false );
			if( pattern != null )
			{
				fr.pcsoft.wdjava.core.debug.a.a( pattern.isVide(), z[2] );
				pattern.affecte( ev );
			}
			else
			{
				values.ajouteFils( ev );
			}
		}
		else
			values.ajouteFils( ev );

		// The count after the addition is returned.
		return (int)e();
	}

	@Override
	public int a( v _methodName,
										int _iCodeContexte,
										int _methodIndex,
										WDObjet[] _aParametres )
	{
		WDErreurManager.a( a.a( z[0], getNomType() ) );
		return 0;
	}

	@Override
	public int a( WDObjet... _aParametres )
	{
		// Only the first argument is added; with no arguments nothing is added and -1 is returned.
		return ( _aParametres.length > 0 ) ? a( _aParametres[0] )
																				: -1;
	}

	/**
	 * The new entity has an empty value and is not attached to the parent.
	 */
	@Override
	public WDObjet a()
	{
		// On crée un nouvel élément
		WDWSEntiteXSD wsEntite = new WDWSEntiteXSD( owner.m_service, elementType );
		wsEntite.creerValeur();
		return wsEntite;
	}

	@Override
	public WDObjet a( long _index )
	{
		// This access is read-only: an index past the end gives null instead of appending.
		return a( _index, false );
	}

	@Override
	public WDObjet a( String _sKey,
															boolean _bPositionnerCurseur )
	{
		// Lookup by name goes to this entity's members through getElement, not to the collection's
		// elements.
		return getElement( _sKey, _bPositionnerCurseur );
	}

	@Override
	public IWDParcours a( WDObjet _expr,
															WDObjet _initCollectionIt,
															WDObjet _initCollectionEx,
															WDObjet _initCollectionAr,
															boolean _remove,
															boolean _removePersistant )
	{
		// The collection is passed as the object too, but the iterator ignores that argument.
		return new XsdCollectionIterator( this,
																							this,
																							_expr,
																							_initCollectionIt,
																							_initCollectionEx,
																							_remove,
																							_removePersistant );
	}

	@Override
	public void a( int _index,
											int _val )
	{
		WDErreurManager.a( new String[] {
				a.a( z[0], new String[0] ),
				getNomType() } );
	}

	@Override
	public void a( int _index,
											v _val )
	{
		WDErreurManager.a( new String[] {
				a.a( z[0], new String[0] ),
				getNomType() } );
	}

	@Override
	public void a( WDObjet _index,
											WDObjet _newVal )
	{
		WDErreurManager.a( new String[] {
				a.a( z[0], new String[0] ),
				getNomType() } );
	}

	@Override
	public void a( WDObjet _keys,
											WDObjet... _val )
	{
		WDErreurManager.a( new String[] {
				a.a( z[0], new String[0] ),
				getNomType() } );
	}

	@Override
	public int b( WDObjet _newObjet )
	{
		WDErreurManager.a( new String[] {
				a.a( z[0], new String[0] ),
				getNomType() } );
		return 0;
	}

	/**
	 * Réalise l'affectation d'une autre collection à cet objet.<br>
	 */
	@Override
	public void a( fr.pcsoft.wdjava.core.types.collection.a _autreCollection )
	{
		// On supprime la liste des éléments en cache
		int iCount = (int)_autreCollection.e();
		// The cache is cleared because element positions change. An empty source changes nothing,
		// and nothing is written when no element with this tag exists yet.
		cache = null;
		if( iCount > 0 )
		{
			final String sElementClassName = elementType.getBalise();
			// On va lire les informations de la première valeur.
			int iValueIndex = values.chercheFils( sElementClassName,
					0,
					false );
			if( iValueIndex >= 0 )
			{
				// On met à jour le premier élément avec les valeurs de la
				// collection.
				values.getFils( iValueIndex ).affecte( _autreCollection.a( 0L ) );
				// On met à jour les eléments suivants.
				for( int i = 1; i < iCount; i++ )
				{
					// On crée un nouvelle élément.
					ElementValue ev = elementType.getNature().creerValeur();
					ev.affecte( _autreCollection.a( i ) );
					ev.setBalise( sElementClassName );
					// On ajoute cet élément dans les valeurs.
					values.insereFils( ev, iValueIndex + i );
				}
			}
		}
	}

	/**
	 * After this call exactly one new empty element with this tag remains in the parent; the cache
	 * is cleared because every earlier element is gone.
	 */
	@Override
	public void b()
	{
		// On supprime la liste des éléments en cache
		cache = null;

		// On supprime d'abord tous les éléments de cette classe pour ne pas
		// hériter des valeurs précédentes.
		values.supprimeFils( elementType.getBalise() );

		// On crée un élément "vide".

		// On crée la nouvelle entité.
		ElementValue wsElement = elementType.getNature().creerValeur();
		// On définit la classe de l'entité (relation "is a")
		wsElement.setBalise( elementType.getBalise() );
		values.ajouteFils( wsElement );
	}

	@Override
	public void b( int _debutInterval,
											int _finInterval )
	{
		WDErreurManager.a( new String[] {
				a.a( z[0], new String[0] ),
				getNomType() } );
	}

	@Override
	public void c( WDObjet _newTheList )
	{
		WDErreurManager.a( new String[] {
				a.a( z[0], new String[0] ),
				getNomType() } );
	}

	/**
	 * Indique que l'objet est une collection.<br>
	 */
	@Override
	public boolean c()
	{
		return true;
	}

	@Override
	public void d()
	{
		WDErreurManager.a( new String[] {
				a.a( z[0], new String[0] ),
				getNomType() } );
	}

	@Override
	public long e()
	{
		// This is the number of the parent's children with the tag, and 0 once the values have
		// been released.
		return ( values != null )
																												? values.compteFils( elementType.getBalise(),
																														true )
																												: 0;
	}

	@Override
	public int f()
	{
		return 2009;
	}

	@Override
	public void g()
	{
		WDErreurManager.a( new String[] {
				a.a( z[0], new String[0] ),
				getNomType() } );
	}

	@Override
	public WDObjet get( int _index )
	{
		// The runtime index starts at 1, so get(1) is element 0. get(count+1) appends a new
		// element, so assigning one past the end grows the collection.
		if( _index < 1 )
			WDErreurManager.a( a.a( z[4], new String[0] ) );
		WDObjet result = a( _index - 1, true );
		if( result == null )
			WDErreurManager.a( a.a( z[3],
					String.valueOf( _index ),
					String.valueOf( e() ) ) );
		return result;
	}

	@Override
	public WDEntier4 getOccurrence()
	{
		// For a collection the occurrence count is its element count, not 0 or 1 as for a single
		// entity.
		return new WDEntier4( e() );
	}

	@Override
	public Class h()
	{
		return ElementDescription.class;
	}

	@Override
	public void release()
	{
		// After release, e() returns 0 and every cached element is forgotten.
		super.release();
		values = null;
		cache = null;
	}

}
