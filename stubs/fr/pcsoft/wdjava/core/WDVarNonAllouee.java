// Stand-in for the framework runtime's unallocated variable: any use of it is an error.
package fr.pcsoft.wdjava.core;

public class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	@Override
	public String toString()
	{
		return "";
	}
}
