// Stand-in for the framework runtime (not available): file path helpers.
package fr.pcsoft.wdjava.file;

public class FileUtils
{
	// Flags 3 (drive and directory): the directory part of the path, with its trailing separator ("" when it has none).
	public static String extractPath( String _path, int _flags )
	{
		int sep = Math.max( _path.lastIndexOf( '/' ), _path.lastIndexOf( '\\' ) );
		return ( _flags & 3 ) != 0 ? _path.substring( 0, sep + 1 ) : "";
	}
}
