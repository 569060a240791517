// Stand-in for the framework runtime's collection interface, with the members that the ws collections declare.
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.v;

@SuppressWarnings( "rawtypes" )
public interface a
{
	int a( int _iCodeContexte, WDObjet[] _aParametres );

	// Adds an element; returns the new count.
	int a( WDObjet _objet );

	int a( v _methodName, int _iCodeContexte, int _methodIndex, WDObjet[] _aParametres );

	int a( WDObjet... _aParametres );

	// A new empty element.
	WDObjet a();

	// The element at a 0-based position.
	WDObjet a( long _index );

	WDObjet a( String _sKey, boolean _bPositionnerCurseur );

	// A walk over the elements.
	IWDParcours a( WDObjet _expr, WDObjet _initCollectionIt, WDObjet _initCollectionEx, WDObjet _initCollectionAr, boolean _remove, boolean _removePersistant );

	void a( int _index, int _val );

	void a( int _index, v _val );

	void a( WDObjet _index, WDObjet _newVal );

	void a( WDObjet _keys, WDObjet... _val );

	int b( WDObjet _newObjet );

	void a( a _autreCollection );

	void b();

	void b( int _debutInterval, int _finInterval );

	void c( WDObjet _newTheList );

	boolean c();

	void d();

	// The number of elements.
	long e();

	int f();

	void g();

	Class h();
}
