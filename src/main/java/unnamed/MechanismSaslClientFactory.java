/*
 * Picks a SASL client for the first usable mechanism in a requested list, after filling default
 * quality-of-protection, strength and server-authentication properties into the options map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.callback.CallbackHandler;

public class MechanismSaslClientFactory
		implements LoginModuleFactory {

	public MechanismSaslClientFactory() {
	}

	/**
	 * A null mechanisms array throws NullPointerException; the result is null when no entry is
	 * DIGEST-MD5 or EXTERNAL or when every matching create call returns null.
	 */
	public SaslClientMechanism createLoginModule(String mechanisms[], String authzId, String protocol, String serverName, Map map, CallbackHandler callbackhandler) {
		// A map passed in by the caller is changed in place by the defaults below; existing values
		// are kept.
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
			// The loop stops at the first non-null client. For example,
			// {"PLAIN","EXTERNAL","DIGEST-MD5"} skips PLAIN and ends after EXTERNAL if that call
			// returns a client, otherwise it goes on to DIGEST-MD5.
			if (i >= mechanisms.length || saslclientmechanism != null) {
				break;
			}
			if ("DIGEST-MD5".equals(mechanisms[i])) {
				saslclientmechanism = DigestMd5SaslClient.create(authzId, protocol, serverName, map, callbackhandler);
			} else if ("EXTERNAL".equals(mechanisms[i])) {
				saslclientmechanism = ExternalSaslClient.create(authzId, protocol, serverName, map, callbackhandler);
			}
			i++;
		} while (true);
		return saslclientmechanism;
	}
}
