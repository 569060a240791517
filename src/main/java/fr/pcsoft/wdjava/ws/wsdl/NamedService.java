package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Service Web auquel appartient une entité XSD : son nom (aucun WSDL n'est lu à l'exécution).
 */
public class NamedService implements WsdlService
{
	// Nom du service.
	private final String m_sNom;

	public NamedService( String _sNom )
	{
		m_sNom = _sNom;
	}

	@Override
	public String toString()
	{
		// The name as given, so null if the service was built with null.
		return m_sNom;
	}
}
