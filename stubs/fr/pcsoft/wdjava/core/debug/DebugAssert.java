// Stand-in for the framework runtime's debug assertions: a failed check is only logged.
package fr.pcsoft.wdjava.core.debug;

public class DebugAssert
{
	public static void check( boolean _condition, String _message )
	{
		if( !_condition )
			DebugLog.log( "assert: " + _message );
	}
}
