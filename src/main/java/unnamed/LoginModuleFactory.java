package unnamed;

import java.util.Map;

import javax.security.auth.callback.CallbackHandler;

/**
 * Interface for creating a new instance of LoginModule
 *
 */
public interface LoginModuleFactory
{
    /**
     * Create and initialize an instance of {@link SaslClientMechanism}
     *
     * @param mechs    the list of mechanisms
     * @param authzId   the authorization id
     * @param protocol the protocol
     * @param serverName   the server FQDN
     * @param props    properties
     * @param cbh      the callback handler
     * @return a SaslClientMechanism instance
     */
    SaslClientMechanism createLoginModule(String[] mechs, String authzId, String protocol, String serverName,
                                          Map props, CallbackHandler cbh);
}
