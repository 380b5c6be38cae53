/*
 * An SNMPv3 target: the security name (user), model (3, user-based) and level (1 none,
 * 2 authentication, 3 authentication and privacy) that requests to it are sent with.
 */
package unnamed;

public class V3Target extends TargetBase {

    private static final long serialVersionUID = 1L;

    private UserName securityName = new UserName();

    private int securityLevel = 1;

    public V3Target() {
        setVersion(3);
    }

    public void setSecurityName(UserName securityName) {
        this.securityName = securityName;
    }

    public UserName getUserName() {
        return securityName;
    }

    public int getSecurityModel() {
        return 3;
    }

    public int getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(int securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String toString() {
        return "UserTarget[" + describeTarget() + ",securityName=" + securityName + ",securityLevel=" + securityLevel + "]";
    }
}
