/*
 * An SNMPv3 target as Container builds it, named by its user.
 */
package unnamed;

public class UsmTarget extends V3Target {

    private static final long serialVersionUID = 1L;

    public void setUser(UserName user) {
        setSecurityName(user);
    }
}
