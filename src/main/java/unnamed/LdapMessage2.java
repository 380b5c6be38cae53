package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LdapMessage2 extends SequenceNode {
	private LdapMessage messageCallback = null;

	private Atom protocolOp;
	private ItemList controls;

	public LdapMessage2(TextSource protocolOp, ItemList controls) {
		super(3);
		this.protocolOp = (Atom) protocolOp;
		this.controls = controls;
		add(new IdGenerator());
		add((Atom) protocolOp);
		if (controls != null)
			add(controls);
	}

	public LdapMessage2(SequenceNode msg) {
		this(msg, null);
	}

	public LdapMessage2(SequenceNode msg, ItemList controls) {
		super(3);
		protocolOp = msg;
		this.controls = controls;
		add(new IdGenerator());
		add(msg);
		if (controls != null)
			add(controls);
	}

	public final String getObjectName() {
		return ((TextSource) protocolOp).getText();
	}

	public LdapMessage2(AsnDecoder dec, InputStream is, int len)
			throws IOException {
		super(dec, is, len);
		// Re-decode the protocol operation from its raw content by tag
		WrappedStreamPart cont = (WrappedStreamPart) get(1);
		AsnTag asnTL = cont.getIdentifier();
		byte[] buf = ((OctetString) cont.getWrapped()).byteValue();
		ByteArrayInputStream bs = new ByteArrayInputStream(buf);
		switch (asnTL.getTag()) {
		case 1:
			set(1, new TaggedStreamSequence(dec, bs, buf.length));
			break;
		case 4:
			set(1, new BinaryPairNode(dec, bs, buf.length));
			break;
		case 5:
			set(1, new InputStreamParser(dec, bs, buf.length));
			break;
		case 7:
			set(1, new ProtocolOp7(dec, bs, buf.length));
			break;
		case 9:
			set(1, new ExtTable(dec, bs, buf.length));
			break;
		case 11:
			set(1, new PackageReader(dec, bs, buf.length));
			break;
		case 13:
			set(1, new ProtocolOp13(dec, bs, buf.length));
			break;
		case 15:
			set(1, new StreamSource3(dec, bs, buf.length));
			break;
		case 19:
			set(1, new ProtocolOp19(dec, bs, buf.length));
			break;
		case 24:
			set(1, new ImageDirectory(dec, bs, buf.length));
			break;
		case 25:
			set(1, new ProtocolOp25(dec, bs, buf.length));
			break;
		default:
			throw new RuntimeException("RfcLDAPMessage: Invalid tag: "
					+ asnTL.getTag());
		}
		// Optional controls follow the protocol operation
		if (size() > 2) {
			cont = (WrappedStreamPart) get(2);
			buf = ((OctetString) cont.getWrapped()).byteValue();
			bs = new ByteArrayInputStream(buf);
			set(2, new ItemList(dec, bs, buf.length));
		}
	}

	public final void setMessageCallback(LdapMessage cb) {
		messageCallback = cb;
	}

	public final int getType() {
		return get(1).getIdentifier().getTag();
	}

	public final Atom getProtocolOp() {
		return get(1);
	}

	public final ItemList getControls() {
		if (size() > 2)
			return (ItemList) get(2);
		return null;
	}

	public final LdapMessage getMessageCallback() {
		return messageCallback;
	}

	public final int getMessageId() {
		return ((AsnInteger) get(0)).intValue();
	}
}
