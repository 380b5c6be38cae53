/*
 * The target kinds that the request code builds: a community target or a user (SNMPv3) target.
 */
package unnamed;

public abstract class TargetBase extends BaseTarget {

    private static final long serialVersionUID = 1L;
}
