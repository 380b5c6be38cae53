package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.callback.CallbackHandler;

public class MechanismSaslClientFactory
		implements LoginModuleFactory {

	public MechanismSaslClientFactory() {
	}

	/**
	 * Tries the listed mechanisms in order and returns the first one created, or null if none
	 * match.
	 */
	public SaslClientMechanism createLoginModule(String as[], String s, String s1, String s2, Map map, CallbackHandler callbackhandler) {
		// Missing options are filled with defaults; a caller-supplied map gets these defaults
		// written into it.
		if (map == null) {
			map = new HashMap();
		}
		if (map.get("com.novell.security.sasl.qop") == null) {
			map.put("com.novell.security.sasl.qop", "auth");
		}
		if (map.get("com.novell.security.sasl.strength") == null) {
			map.put("com.novell.security.sasl.strength", "high,medium,low");
		}
		if (map.get("com.novell.security.sasl.server.authentication") == null) {
			map.put("com.novell.security.sasl.server.authentication", "false");
		}
		int i = 0;
		SaslClientMechanism saslclientmechanism = null;
		do {
			// Stops at the end of the list or once a client has been created.
			if (i >= as.length || saslclientmechanism != null) {
				break;
			}
			if ("DIGEST-MD5".equals(as[i])) {
				saslclientmechanism = DigestMd5SaslClient.create(s, s1, s2, map, callbackhandler);
			} else if ("EXTERNAL".equals(as[i])) {
				saslclientmechanism = ExternalSaslClient.create(s, s1, s2, map, callbackhandler);
			}
			i++;
		} while (true);
		return saslclientmechanism;
	}
}
