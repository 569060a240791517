package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

// Test helper: a copy of the stand-in servers' sample data in a folder of the test's own.
public class StandInData
{
	public static Path copie() throws IOException
	{
		// A new temporary folder for each call, so tests can write there without touching
		// stubs/data.
		Path data = Files.createTempDirectory( "standin" );
		// Relative to the working directory, so tests must run from the project root. Subfolders
		// are not copied.
		try( Stream<Path> fichiers = Files.list( Paths.get( "stubs/data" ) ) )
		{
			for( Path f : (Iterable<Path>)fichiers::iterator )
				if( Files.isRegularFile( f ) )
					Files.copy( f, data.resolve( f.getFileName() ) );
		}
		return data;
	}
}
