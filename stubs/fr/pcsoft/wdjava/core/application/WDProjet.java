// Stand-in for the framework runtime's project: the running application, its windows and globals.
package fr.pcsoft.wdjava.core.application;

public class WDProjet
{
	// API level of the device that the stand-in runtime reports.
	public static final int VERSION_ANDROID = 33;

	private static WDProjet instance;

	public WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	public boolean isVersionCompatible( int _version )
	{
		return _version <= VERSION_ANDROID;
	}
}
