/*
 * Factory for SASL clients. It first fills in defaults for the qop, strength and
 * server-authentication properties, then returns a client for the first requested mechanism it
 * supports.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.callback.CallbackHandler;

public class SecurityProvider implements LoginModuleFactory {
    @Override
    public SaslClientMechanism createLoginModule(String[] mechanisms, String authzId, String protocol, String serverName, Map map, CallbackHandler callbackHandler) {
        // A null map is replaced by a fresh one. A caller's map is filled in place, so the caller
        // sees the added defaults.
        if (map == null) {
            map = new HashMap();
        }
        if (map.get("com.novell.security.sasl.qop") == null) {
            // Defaults are set only for keys that are missing, so caller-supplied values always
            // win.
            map.put("com.novell.security.sasl.qop", "auth");
        }
        if (map.get("com.novell.security.sasl.strength") == null) {
            map.put("com.novell.security.sasl.strength", "high,medium,low");
        }
        if (map.get("com.novell.security.sasl.server.authentication") == null) {
            map.put("com.novell.security.sasl.server.authentication", "false");
        }
        SaslClientMechanism challengeAuthenticator = null;
        // The loop walks the mechanisms in the caller's order. It skips names other than
        // DIGEST-MD5 and EXTERNAL, and it continues while create returns null. For example,
        // {"PLAIN", "EXTERNAL"} gives an EXTERNAL client. If nothing matches, the result is null.
        for (int i = 0; i < mechanisms.length && challengeAuthenticator == null; i++) {
            if ("DIGEST-MD5".equals(mechanisms[i])) {
                challengeAuthenticator = DigestMd5SaslClient.create(authzId, protocol, serverName, map, callbackHandler);
            } else if ("EXTERNAL".equals(mechanisms[i])) {
                challengeAuthenticator = ExternalSaslClient.create(authzId, protocol, serverName, map, callbackHandler);
            }
        }
        return challengeAuthenticator;
    }
}
