package fr.pcsoft.wdjava.ws.wsdl;

// The service that a WSDL describes; nothing in the reader asks anything of it.
public interface WsdlService
{
}
