/*
 * The counters that an SNMP agent names in a REPORT PDU to say why it refused a request
 * (RFC 3412, 3413 and 3414).
 */
package unnamed;

public final class ReportOids {

    public static final AuthInfo unsupportedLevel = new AuthInfo("1.3.6.1.6.3.15.1.1.1.0");
    public static final AuthInfo notInTimeWindow = new AuthInfo("1.3.6.1.6.3.15.1.1.2.0");
    public static final AuthInfo unknownUserName = new AuthInfo("1.3.6.1.6.3.15.1.1.3.0");
    public static final AuthInfo unknownEngineId = new AuthInfo("1.3.6.1.6.3.15.1.1.4.0");
    public static final AuthInfo wrongDigest = new AuthInfo("1.3.6.1.6.3.15.1.1.5.0");
    public static final AuthInfo decryptionError = new AuthInfo("1.3.6.1.6.3.15.1.1.6.0");
    public static final AuthInfo unknownSecurityModel = new AuthInfo("1.3.6.1.6.3.11.2.1.1.0");
    public static final AuthInfo invalidMessage = new AuthInfo("1.3.6.1.6.3.11.2.1.2.0");
    public static final AuthInfo unknownPduHandler = new AuthInfo("1.3.6.1.6.3.11.2.1.3.0");
    public static final AuthInfo unavailableContext = new AuthInfo("1.3.6.1.6.3.12.1.4.0");
    public static final AuthInfo unknownContext = new AuthInfo("1.3.6.1.6.3.12.1.5.0");

    private ReportOids() {
    }
}
