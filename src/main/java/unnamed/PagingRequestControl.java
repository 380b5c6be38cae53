/*
 * Builds a control whose value is a BER-encoded sequence of the page size and the cookie, encoded
 * once in the constructor. The static block registers a class under the same OID, and a
 * ClassNotFoundException just leaves that class unregistered.
 */
package unnamed;

public class PagingRequestControl extends ResponseControl {
	private static String controlOid = "1.2.840.113556.1.4.319";

	private static String extensionOid = "1.2.840.113556.1.4.319";

	private static final byte[] EMPTY_VALUE = new byte[0];

	private int pageSize;

	private byte[] cookie;

	static {
		try {
			ResponseControl.registerControl(extensionOid, Class.forName("unnamed.CookieResponse"));
		} catch (ClassNotFoundException e) {
		}
	}

	public PagingRequestControl(int pSize, byte[] cook, boolean critical) {
		super(controlOid, critical, null);
		this.pageSize = pSize;
		this.cookie = cook;
		buildRequest();
	}

	private void buildRequest() {
		Sequence seq = new Sequence();
		seq.addElement(new AsnInteger(this.pageSize));

		// A null cookie is encoded as an empty octet string.
		seq.addElement(new OctetString((this.cookie == null) ? EMPTY_VALUE : this.cookie));

		setValue(seq.encode(new BerWriter()));
	}
}
