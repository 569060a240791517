// Stand-in for the framework runtime's base value: variables, structures, entities and controls are WDObjets.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

public abstract class WDObjet
{
	// True when the last function that reports through it failed (HTTPEnvoie).
	public static WDObjet ErreurDetectee = new WDBooleen( false );

	// Java values as runtime values.
	public static WDObjet valueOf( Object _valeur )
	{
		if( _valeur instanceof WDObjet )
			return (WDObjet)_valeur;
		if( _valeur instanceof Boolean )
			return new WDBooleen( (Boolean)_valeur );
		if( _valeur instanceof Integer )
			return new WDEntier4( (Integer)_valeur );
		if( _valeur instanceof Long )
			return new WDEntier8( (Long)_valeur );
		if( _valeur instanceof Number )
			return new WDReel( ( (Number)_valeur ).doubleValue() );
		return new WDChaineU( _valeur != null ? _valeur.toString() : "" );
	}

	public String getString()
	{
		WDErreurManager.a( getNomType() + ": no value" );
		return "";
	}

	public long getLong()
	{
		return (long)getDouble();
	}

	public int getInt()
	{
		return (int)getLong();
	}

	public double getDouble()
	{
		return TypeConverter.parseDouble( getString() );
	}

	public boolean getBoolean()
	{
		return getDouble() != 0;
	}

	// A number, or a value compared as one.
	public boolean isNumerique()
	{
		return false;
	}

	public void setValeur( WDObjet _valeur )
	{
		WDErreurManager.a( getNomType() + ": value can't be assigned" );
	}

	public void setValeur( Object _valeur )
	{
		setValeur( valueOf( _valeur ) );
	}

	public WDObjet get( String _membre )
	{
		WDErreurManager.a( getNomType() + ": unknown member " + _membre );
		return null;
	}

	public WDObjet get( int _indice )
	{
		WDErreurManager.a( getNomType() + ": not an array" );
		return null;
	}

	public WDObjet get( WDObjet _indice )
	{
		return get( _indice.getInt() );
	}

	public WDObjet getProp( EWDPropriete _prop )
	{
		if( _prop == EWDPropriete.PROP_VALEUR )
			return this;
		WDErreurManager.a( getNomType() + ": unknown property " + _prop );
		return null;
	}

	public void setProp( EWDPropriete _prop, WDObjet _valeur )
	{
		if( _prop == EWDPropriete.PROP_VALEUR )
			setValeur( _valeur );
		else
			WDErreurManager.a( getNomType() + ": unknown property " + _prop );
	}

	public WDEntier4 getOccurrence()
	{
		return new WDEntier4( 1 );
	}

	public <T> T checkType( Class<T> _classe )
	{
		return _classe.isInstance( this ) ? _classe.cast( this ) : null;
	}

	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	public void release()
	{
	}

	// Numbers compare as numbers; a number and a text that reads as one too; anything else as texts.
	public int compare( WDObjet _autre )
	{
		boolean nombre = isNumerique() && _autre.isNumerique();
		if( !nombre && ( isNumerique() || _autre.isNumerique() ) )
			nombre = TypeConverter.isNombre( ( isNumerique() ? _autre : this ).getString() );
		return nombre ? Double.compare( getDouble(), _autre.getDouble() ) : getString().compareTo( _autre.getString() );
	}

	public boolean opEgal( Object _valeur )
	{
		return compare( valueOf( _valeur ) ) == 0;
	}

	public boolean opSup( Object _valeur )
	{
		return compare( valueOf( _valeur ) ) > 0;
	}

	public boolean opSupEgal( Object _valeur )
	{
		return compare( valueOf( _valeur ) ) >= 0;
	}

	public boolean opDans( WDObjet[] _valeurs )
	{
		for( WDObjet valeur : _valeurs )
			if( opEgal( valeur ) )
				return true;
		return false;
	}

	// Texts concatenate; numbers add.
	public WDObjet opPlus( Object _valeur )
	{
		WDObjet autre = valueOf( _valeur );
		if( !isNumerique() || !autre.isNumerique() )
			return new WDChaineU( getString() + autre.getString() );
		if( this instanceof WDReel || autre instanceof WDReel )
			return new WDReel( getDouble() + autre.getDouble() );
		return new WDEntier8( getLong() + autre.getLong() );
	}

	@Override
	public String toString()
	{
		return getString();
	}
}
