/*
 * A message kept in the MessageCache until its answer comes: its key (taken out while it is
 * stored), the state reference it was sent with, and its security settings.
 */
package unnamed;

public class CacheEntry {

    private CacheKey key;

    private final int state;

    private final UserName securityName;

    private final int securityModel;

    private final int securityLevel;

    public CacheEntry(CacheKey key, int state, UserName securityName, int securityModel, int securityLevel) {
        this.key = key;
        this.state = state;
        this.securityName = securityName;
        this.securityModel = securityModel;
        this.securityLevel = securityLevel;
    }

    public CacheKey getKey() {
        return key;
    }

    public void setKey(CacheKey key) {
        this.key = key;
    }

    public int getState() {
        return state;
    }

    public UserName getSecurityName() {
        return securityName;
    }

    public int getSecurityModel() {
        return securityModel;
    }

    public int getSecurityLevel() {
        return securityLevel;
    }

    public boolean equals(Object o) {
        if (!(o instanceof CacheEntry)) {
            return false;
        }
        CacheEntry e = (CacheEntry) o;
        return state == e.state && securityModel == e.securityModel && securityLevel == e.securityLevel
                && (securityName == null ? e.securityName == null : securityName.equals(e.securityName));
    }

    public int hashCode() {
        return state;
    }

    public String toString() {
        return "CacheEntry[state=" + state + ",securityName=" + securityName + "]";
    }
}
