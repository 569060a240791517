// Stand-in for the framework runtime's internal assertion helper: a failed check is only logged.
package fr.pcsoft.wdjava.core.debug;

public class a
{
	public static void a( boolean _condition, String _message )
	{
		DebugAssert.check( _condition, _message );
	}
}
