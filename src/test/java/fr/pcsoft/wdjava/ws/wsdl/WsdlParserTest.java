package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ws.WsException;

import org.junit.Test;

public class WsdlParserTest
{
	// The WSDL names are hidden strings, empty in this copy: the reader rejects every document, and with its own error only.
	@Test( expected = WsException.class )
	public void parseFileRejectsTheDocumentWithWsException() throws Exception
	{
		// Built first, so the parse runs with a project instance present.
		new WDProjet();
		new WsdlParser().parseFile( "src/main/res/raw/users_3.wsdl" );
	}
}
