// Stand-in for the framework runtime's text helpers.
package fr.pcsoft.wdjava.core.utils;

public class StringUtils
{
	public static boolean isEmpty( String _texte )
	{
		return _texte == null || _texte.isEmpty();
	}
}
