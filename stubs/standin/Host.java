// Stand-in plumbing: what the runtime stand-in hands to the program that hosts the app (the console host, or a test).
package standin;

public interface Host
{
	// One line of output: a toast, an error, a URL opened, a window's state.
	void afficher( String _ligne );

	// A dialog: its message and buttons; returns the number (from 1) of the chosen button.
	int dialogue( String _message, String[] _boutons );

	Host[] courant = { null };

	// With no host set, lines go to standard output and a dialog chooses nothing.
	static Host get()
	{
		if( courant[0] == null )
			courant[0] = new Host()
			{
				public void afficher( String _ligne ) { System.out.println( _ligne ); }
				public int dialogue( String _message, String[] _boutons ) { return 0; }
			};
		return courant[0];
	}

	static void set( Host _host )
	{
		courant[0] = _host;
	}
}
