/*
 * The SNMPv3 message processing model (model 3): the local engine id and the users that the
 * user-based security model knows.
 */
package unnamed;

import java.security.SecureRandom;

public class SnmpGroup {

    private byte[] engineId = createLocalId();

    private final UserRegistry users = new UserRegistry();

    /**
     * A new local engine id in the RFC 3411 form: the enterprise bit and number, format 5 (octets)
     * and eight random octets.
     */
    public static byte[] createLocalId() {
        byte[] id = new byte[13];
        id[0] = (byte) 0x80;
        id[4] = 5;
        byte[] random = new byte[8];
        new SecureRandom().nextBytes(random);
        System.arraycopy(random, 0, id, 5, 8);
        return id;
    }

    public int getId() {
        return 3;
    }

    public byte[] getName() {
        return engineId;
    }

    public void setName(byte[] engineId) {
        this.engineId = engineId;
    }

    /** Element 3 is the user table of the user-based security model. */
    public Object getElement(int index) {
        return index == 3 ? users : null;
    }
}
