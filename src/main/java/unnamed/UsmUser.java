/*
 * A user of the SNMPv3 user-based security model: security name, authentication and privacy
 * protocols with their passphrases or keys, and the engine id the keys were localized for, if any.
 */
package unnamed;

public class UsmUser implements java.io.Serializable, Comparable {

    private static final long serialVersionUID = 1L;

    private final UserName securityName;
    private final AuthInfo authProtocol;
    private final UserName authKey;
    private final AuthInfo privProtocol;
    private final UserName privKey;
    private final UserName localizationEngineId;

    public UsmUser(UserName securityName, AuthInfo authProtocol, UserName authKey, AuthInfo privProtocol, UserName privKey) {
        this(securityName, authProtocol, authKey, privProtocol, privKey, null);
    }

    public UsmUser(UserName securityName, AuthInfo authProtocol, UserName authKey, AuthInfo privProtocol, UserName privKey,
            UserName localizationEngineId) {
        if (securityName == null) {
            throw new NullPointerException("Security name must not be null");
        }
        this.securityName = securityName;
        this.authProtocol = authProtocol;
        this.authKey = authKey;
        this.privProtocol = privProtocol;
        this.privKey = privKey;
        this.localizationEngineId = localizationEngineId;
    }

    public UserName getSecurityName() {
        return securityName;
    }

    public AuthInfo getAuthProtocol() {
        return authProtocol;
    }

    public UserName getAuthKey() {
        return authKey;
    }

    public AuthInfo getPrivProtocol() {
        return privProtocol;
    }

    public UserName getPrivKey() {
        return privKey;
    }

    public UserName getLocalizationEngineId() {
        return localizationEngineId;
    }

    /** True when the keys are already localized for an engine rather than passphrases. */
    public boolean isLocalized() {
        return localizationEngineId != null;
    }

    public int getSecurityLevel() {
        return authProtocol == null ? 1 : privProtocol == null ? 2 : 3;
    }

    public int compareTo(Object o) {
        return securityName.compareTo(((UsmUser) o).securityName);
    }

    public String toString() {
        return "UsmUser[secName=" + securityName + ",authProtocol=" + authProtocol + ",privProtocol=" + privProtocol
                + ",localizationEngineID=" + localizationEngineId + "]";
    }
}
