// Stand-in for the framework runtime's debug helper: checks and errors are only logged.
package fr.pcsoft.wdjava.core.debug;

public class Debug
{
	public static void check( boolean _condition, String _message )
	{
		DebugAssert.check( _condition, _message );
	}

	public static void error( String _message, Throwable _cause )
	{
		DebugLog.log( _message + ": " + _cause );
	}
}
