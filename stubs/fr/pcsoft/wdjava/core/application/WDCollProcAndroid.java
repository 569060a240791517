// Stand-in for the framework runtime's collection of global procedures: keeps the collections' globals.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.LinkedHashMap;
import java.util.Map;

public class WDCollProcAndroid
{
	private static final Map<String, WDObjet> globales = new LinkedHashMap<String, WDObjet>();

	public static void declarerVariableGlobale( String _collection, String _nom, WDObjet _valeur )
	{
		globales.put( _collection + "." + _nom, _valeur );
	}

	public static void initExecProcGlobale( String _nom ) { }
	public static void finExecProcGlobale() { }
}
