/*
 * The security protocols that SNMPv3 users can name: the authentication and privacy protocols
 * of the program, loaded once per process.
 */
package unnamed;

import java.util.Vector;

public final class Mib {

    private static Mib instance;

    private final Vector protocols = new Vector();

    public static synchronized Mib getInstance() {
        if (instance == null) {
            instance = new Mib();
        }
        return instance;
    }

    public synchronized void load() {
        if (!protocols.isEmpty()) {
            return;
        }
        protocols.addElement(new Md5Digest());
        protocols.addElement(new Sha1Digest());
        protocols.addElement(new OidAlgorithm());
        protocols.addElement(new SnmpEngineOid());
        protocols.addElement(new SecurityProtocolOid());
    }

    public synchronized Vector getProtocols() {
        return new Vector(protocols);
    }
}
