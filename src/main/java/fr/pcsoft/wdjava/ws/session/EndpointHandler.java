package fr.pcsoft.wdjava.ws.session;

import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ws.values.DescriptorProvider;
import fr.pcsoft.wdjava.ws.values.ValueDescriptor;

/**
 * Gère le endpoint.
 */
class EndpointHandler extends DescriptorProvider {

	/**
	 * Contexte englobant.
	 */
	final EndpointContext oOwner;

	/**
	 * Constructeur.
	 * 
	 * @param pa_oOwner
	 *            Contexte englobant.
	 */
	EndpointHandler(EndpointContext pa_oOwner) {
		super();
		oOwner = pa_oOwner;
	}

	/**
	 * Nomme le descripteur d'après le endpoint s'il n'a pas encore de nom.
	 * 
	 * @see fr.pcsoft.wdjava.ws.values.DescriptorProvider#createDescriptor()
	 */
	@Override
	protected ValueDescriptor createDescriptor() {
		ValueDescriptor oDescriptor = oOwner.endpoint.getHandler();

		if (StringUtils.isEmpty(oDescriptor.getName())) {
			oDescriptor.setName(oOwner.endpoint.getName());
		}

		return oDescriptor;
	}
}
