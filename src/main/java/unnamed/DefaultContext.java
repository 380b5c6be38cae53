/*
 * A plain SNMPv1/v2c PDU, the one used where no version asks for more.
 */
package unnamed;

public class DefaultContext extends Context4 {

    private static final long serialVersionUID = 1L;

    public DefaultContext() {
    }

    protected Context4 newInstance() {
        return new DefaultContext();
    }
}
