// Stand-in for the framework runtime's code execution functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIVM
{
	// ExecuteProcess: 18 is the control's click code.
	public static void executeTraitement( WDChamp _champ, int _traitement )
	{
		if( _traitement != 18 )
			WDErreurManager.a( "ExecuteProcess: event " + _traitement + " isn't available" );
		_champ.clicSurBoutonGauche();
	}

	// ErrorInfo: the text of the last error recorded.
	public static WDChaineU erreurInfo( int _info )
	{
		return new WDChaineU( WDErreurManager.getDernierMessage() );
	}
}
