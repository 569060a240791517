// Stand-in for the framework runtime: the runtime's error, an unchecked exception carrying its message.
package fr.pcsoft.wdjava.core.d;

public class c extends RuntimeException
{
	private final String enTete;

	public c( String _libelle, String _enTeteErreur )
	{
		super( _libelle );
		enTete = _enTeteErreur;
	}

	public c( String _libelle )
	{
		this( _libelle, null );
	}

	public String getEnTete()
	{
		return enTete;
	}
}
