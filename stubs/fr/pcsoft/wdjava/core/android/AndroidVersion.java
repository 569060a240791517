// Stand-in for the framework runtime's Android version constants.
package fr.pcsoft.wdjava.core.android;

public enum AndroidVersion
{
	FROYO( 8 );

	private final int numero;

	AndroidVersion( int _numero )
	{
		numero = _numero;
	}

	public int getNumero()
	{
		return numero;
	}
}
