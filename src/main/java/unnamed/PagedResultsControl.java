/*
 * Builds a request control whose value is a BER sequence of a page size and a cookie, encoded once
 * in the constructor. The static block registers CookieResponse under the same OID, so replies can
 * be decoded into that class. If the class cannot be loaded, the registration is skipped.
 */
package unnamed;

public class PagedResultsControl extends ResponseControl {

    private static String controlOid = "1.2.840.113556.1.4.319";
    private static String registrationOid = "1.2.840.113556.1.4.319";

    static {
        try {
            registerControl(PagedResultsControl.registrationOid, Class.forName("unnamed.CookieResponse"));
        } catch (ClassNotFoundException ex) {
            // Ignored: the response control is then not registered
        }
    }

    private static final byte[] emptyValue = new byte[0];

    private int pageSize;
    private byte[] cookie;

    public PagedResultsControl(int pageSize, byte[] cookie, boolean critical) {
        super(PagedResultsControl.controlOid, critical, null);
        this.pageSize = pageSize;
        this.cookie = cookie;
        buildValue();
    }

    private void buildValue() {
        SequenceNode sequence = new SequenceNode();
        sequence.addChild(new AsnInteger(pageSize));
        // A null cookie is encoded as an empty octet string, as a first request uses.
        sequence.addChild(new OctetString(cookie == null ? emptyValue : cookie));
        setValue(sequence.encode(new BerWriter()));
    }
}
