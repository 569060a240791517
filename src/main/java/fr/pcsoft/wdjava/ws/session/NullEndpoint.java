package fr.pcsoft.wdjava.ws.session;

import fr.pcsoft.wdjava.ws.values.ValueDescriptor;
import fr.pcsoft.wdjava.xml.QName;

/**
 * Le endpoint nul.
 */
public class NullEndpoint implements Endpoint {

	/**
	 * Nom du endpoint.
	 */
	private final static String name = decode(toKeyChars(""));

	/**
	 * Instance du endpoint nul.
	 */
	public final static NullEndpoint INSTANCE = new NullEndpoint();

	/**
	 * Constructor.
	 */
	private NullEndpoint() {
	}

	/**
	 * @see fr.pcsoft.wdjava.ws.session.Endpoint#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Decode.
	 * 
	 * @param pa_cEncodedText
	 *            the c encoded text
	 * @return the string
	 */
	private static String decode(char[] pa_cEncodedText) {
		char[] cEncodedText = pa_cEncodedText;
		int nSize = cEncodedText.length;

		for (int i = 0; nSize > i; i++) {
			switch (i % 5) {
			case 1:
				cEncodedText[i] = (char) (0x65 ^ cEncodedText[i]);
				break;
			case 2:
				cEncodedText[i] = (char) (0x64 ^ cEncodedText[i]);
				break;
			case 3:
				cEncodedText[i] = (char) (0x2e ^ cEncodedText[i]);
				break;
			case 4:
				cEncodedText[i] = (char) (0x2e ^ cEncodedText[i]);
				break;
			default:
				cEncodedText[i] = (char) (0x5d ^ cEncodedText[i]);
				break;
			}
		}

		return new String(cEncodedText).intern();
	}

	/**
	 * To key chars.
	 * 
	 * @param pa_sText
	 *            the s text
	 * @return the char[]
	 */
	private static char[] toKeyChars(String pa_sText) {
		char[] result = pa_sText.toCharArray();
		if (result.length == 1) {
			result[0] = (char) (((int) result[0]) ^ 46);
		}
		return result;
	}

	public void reset() {
	}

	/**
	 * @see fr.pcsoft.wdjava.ws.session.Endpoint#matches(fr.pcsoft.wdjava.ws.session.Endpoint)
	 */
	@Override
	public boolean matches(Endpoint pRef) {
		return (pRef == INSTANCE);
	}

	/**
	 * @see fr.pcsoft.wdjava.ws.session.Endpoint#isRoot()
	 */
	@Override
	public boolean isRoot() {
		return true;
	}

	/**
	 * @see fr.pcsoft.wdjava.ws.session.Endpoint#toXml()
	 */
	@Override
	public QName toXml() {
		return new QName("", getName());
	}

	/**
	 * @see fr.pcsoft.wdjava.ws.session.Endpoint#getHandler()
	 */
	@Override
	public ValueDescriptor getHandler() {
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.ws.session.Endpoint#isActive()
	 */
	@Override
	public boolean isActive() {
		return false;
	}
}
