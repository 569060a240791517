// Stand-in for the framework runtime's message lookup: formats a message from its key and arguments.
package fr.pcsoft.wdjava.core.ressources.messages;

public class a
{
	// Each %n of the key takes the n-th argument; arguments with no place are appended.
	public static String a( String _cle, String... _args )
	{
		String res = _cle != null ? _cle : "";
		for( int i = 0; i < _args.length; i++ )
		{
			String place = "%" + ( i + 1 );
			res = res.contains( place ) ? res.replace( place, _args[i] ) : ( res + " " + _args[i] ).trim();
		}
		return res;
	}
}
