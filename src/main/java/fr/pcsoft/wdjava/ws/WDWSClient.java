package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ws.a.ComplexValue;
import fr.pcsoft.wdjava.ws.b.a.ElementDescription;
import fr.pcsoft.wdjava.ws.marshal.ByteArrayMarshal;
import fr.pcsoft.wdjava.ws.marshal.DateMarshal;
import fr.pcsoft.wdjava.ws.marshal.StringMarshal;
import fr.pcsoft.wdjava.ws.values.StringValue;
import fr.pcsoft.wdjava.ws.values.ElementValue;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Client d'un service Web : appelle ses opérations en SOAP 1.1 (document/literal).<br>
 * Propriétés : ..Adresse, ..Port, ..IgnoreErreur (erreurs de certificat HTTPS).
 */
public class WDWSClient extends WDObjet
{
	// Nom du service : l'espace de noms du corps est "urn:" + ce nom.
	private final String m_sService;
	// Adresse à laquelle vont les appels.
	private String m_sAdresse;
	// Laisser passer les erreurs de certificat HTTPS.
	private boolean m_bIgnoreErreur = false;

	WDWSClient( String _sService,
							String _sAdresse )
	{
		m_sService = _sService;
		m_sAdresse = _sAdresse;
	}

	/**
	 * Appelle l'opération avec la requête (une entité XSD) et renvoie l'entité faite du premier élément de la réponse.
	 * Une erreur SOAP ou de transport déclenche l'erreur du runtime avec son texte.
	 */
	public WDWSEntiteXSD invoquerMethode( String _sOperation,
																				WDObjet _requete )
	{
		// Only an XSD entity can be a request. Anything else reports an error and returns null.
		WDWSEntiteXSD requete = _requete.checkType( WDWSEntiteXSD.class );
		if( requete == null )
		{
			WDErreurManager.a( _sOperation + ": the request is not a web service element (" + _requete.getNomType() + ")" );
			return null;
		}
		// For example, service EGOSSignature gives the namespace urn:EGOSSignature and the
		// SOAPAction urn:EGOSSignature/App_GetPatientsOnline.
		String sEspace = "urn:" + m_sService;
		SoapObject corps = new SoapObject( sEspace, requete.getNom() );
		// A request with no value, or with a simple one, is sent as an element with no children.
		if( requete.getValeur() instanceof ComplexValue )
			versSoap( corps, (ComplexValue)requete.getValeur() );

		// The marshals are registered before the call so that byte arrays, dates and strings are
		// written through them.
		SoapSerializationEnvelope enveloppe = new SoapSerializationEnvelope();
		new ByteArrayMarshal().register( enveloppe );
		new DateMarshal().register( enveloppe );
		new StringMarshal().register( enveloppe );
		enveloppe.setOutputSoapObject( corps );

		HttpTransportSE transport = new HttpTransportSE( m_sAdresse );
		// This is read from the property on every call, so changing IgnoreErreur takes effect on
		// the next invocation.
		transport.setIgnoreCertificateErrors( m_bIgnoreErreur );
		try
		{
			transport.call( sEspace + "/" + _sOperation, enveloppe );
		}
		catch( SoapFault fault )
		{
			// For a SOAP fault only its faultstring is reported.
			WDErreurManager.a( fault.faultstring );
		}
		catch( IOException | XmlPullParserException ex )
		{
			// Some exceptions carry no message; toString then gives at least the class name.
			WDErreurManager.a( _sOperation + ": " + ( ex.getMessage() != null ? ex.getMessage() : ex.toString() ) );
		}

		Object reponse = enveloppe.getResponse();
		// The result takes the name of the reply's element. A simple or absent reply falls back to
		// the operation name plus "Response", for example App_GetPatientsOnlineResponse.
		String sNom = reponse instanceof SoapObject ? ( (SoapObject)reponse ).getName() : _sOperation + "Response";
		WDWSEntiteXSD resultat = new WDWSEntiteXSD( requete.m_service, new ElementDescription( sNom ) );
		resultat.m_valeur = depuisSoap( sNom, reponse );
		return resultat;
	}

	/**
	 * Ajoute à l'objet SOAP les fils non vides de la valeur : un élément avec fils devient un objet SOAP, un autre
	 * sa valeur simple.
	 */
	private static void versSoap( SoapObject _objet,
																ComplexValue _valeur )
	{
		// Empty children are skipped, so members that were never set are not sent. Nesting is
		// followed by recursion to any depth.
		for( int i = 0; i < _valeur.size(); i++ )
		{
			ComplexValue fils = (ComplexValue)_valeur.getFils( i );
			if( fils.isVide() )
				continue;
			// A child with no XSD value is complex and becomes a nested SoapObject in the same
			// namespace.
			if( fils.getValeurXSD() == null )
			{
				SoapObject objet = new SoapObject( _objet.getNamespace(), fils.getBalise() );
				versSoap( objet, fils );
				_objet.addProperty( fils.getBalise(), objet );
			}
			else
				_objet.addProperty( fils.getBalise(), fils.getValeurXSD().getValue() );
		}
	}

	/**
	 * Valeur d'un élément lu : ses fils, ou une valeur simple texte.
	 */
	private static ElementValue depuisSoap( String _sBalise,
															 Object _objet )
	{
		// Every element becomes a ComplexValue tagged with its name. A SoapObject with properties
		// gets one child per property, in order; anything else, including a SoapObject with no
		// properties, gets a text value.
		ComplexValue valeur = new ComplexValue();
		valeur.setBalise( _sBalise );
		SoapObject objet = _objet instanceof SoapObject ? (SoapObject)_objet : null;
		if( objet != null && objet.getPropertyCount() > 0 )
		{
			for( int i = 0; i < objet.getPropertyCount(); i++ )
				valeur.ajouteFils( depuisSoap( objet.getPropertyName( i ), objet.getProperty( i ) ) );
		}
		else
		{
			StringValue texte = new StringValue();
			texte.parseObject( _objet );
			valeur.setValeurXSD( texte );
		}
		return valeur;
	}

	// L'adresse des appels, analysée.
	private URI getURI()
	{
		try
		{
			return new URI( m_sAdresse );
		}
		catch( URISyntaxException ex )
		{
			WDErreurManager.a( "Invalid address: " + m_sAdresse );
			return null;
		}
	}

	@Override
	public WDObjet getProp( EWDPropriete _prop )
	{
		switch( ClientPropertyMap.properties[_prop.ordinal()] )
		{
			case 1:
				return new WDChaineU( m_sAdresse );
			case 2:
				URI uri = getURI();
				int iPort = uri.getPort();
				return new WDEntier4( iPort >= 0 ? iPort : ( "https".equalsIgnoreCase( uri.getScheme() ) ? 443 : 80 ) );
			case 3:
				return new WDBooleen( m_bIgnoreErreur );
			default:
				return super.getProp( _prop );
		}
	}

	@Override
	public void setProp( EWDPropriete _prop,
											 WDObjet _valeur )
	{
		switch( ClientPropertyMap.properties[_prop.ordinal()] )
		{
			case 1:
				// The address is stored as given and is parsed only when the port is read or set.
				m_sAdresse = _valeur.getString();
				break;
			case 2:
				URI uri = getURI();
				try
				{
					// The address is rebuilt with only the port changed. Under java.net.URI, a
					// port of -1 gives an address with no port.
					m_sAdresse = new URI( uri.getScheme(), uri.getUserInfo(), uri.getHost(), _valeur.getInt(), uri.getPath(), uri.getQuery(), uri.getFragment() ).toString();
				}
				catch( URISyntaxException ex )
				{
					WDErreurManager.a( "Invalid port: " + _valeur.getString() );
				}
				break;
			case 3:
				m_bIgnoreErreur = _valeur.getBoolean();
				break;
			default:
				super.setProp( _prop, _valeur );
				break;
		}
	}
}
