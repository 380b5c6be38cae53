package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LdapMessage2 extends SequenceNode {
	private LdapMessage messageCallback = null;

	private Atom protocolOp;
	private ControlList controls;

	public LdapMessage2(Evaluable protocolOp, ControlList controls) {
		super(3);
		this.protocolOp = (Atom) protocolOp;
		this.controls = controls;
		addChild(new IdGenerator());
		addChild((Atom) protocolOp);
		if (controls != null)
			addChild(controls);
	}

	public LdapMessage2(SequenceNode msg) {
		this(msg, null);
	}

	public LdapMessage2(SequenceNode msg, ControlList controls) {
		super(3);
		protocolOp = msg;
		this.controls = controls;
		addChild(new IdGenerator());
		addChild(msg);
		if (controls != null)
			addChild(controls);
	}

	public final String getObjectName() {
		return ((Evaluable) protocolOp).getName();
	}

	public LdapMessage2(AsnDecoder dec, InputStream is, int len)
			throws IOException {
		super(dec, is, len);
		// Re-decode the protocol operation from its raw content by tag
		WrappedStreamPart cont = (WrappedStreamPart) getChild(1);
		AsnTag asnTL = cont.getTag();
		byte[] buf = ((OctetString) cont.getWrapped()).byteValue();
		ByteArrayInputStream bs = new ByteArrayInputStream(buf);
		switch (asnTL.getTag()) {
		case 1:
			setChild(1, new TaggedStreamSequence(dec, bs, buf.length));
			break;
		case 4:
			setChild(1, new BinaryPairNode(dec, bs, buf.length));
			break;
		case 5:
			setChild(1, new InputStreamParser(dec, bs, buf.length));
			break;
		case 7:
			setChild(1, new ModifyResponse(dec, bs, buf.length));
			break;
		case 9:
			setChild(1, new ExtTable(dec, bs, buf.length));
			break;
		case 11:
			setChild(1, new PackageReader(dec, bs, buf.length));
			break;
		case 13:
			setChild(1, new DefaultStyleRecord(dec, bs, buf.length));
			break;
		case 15:
			setChild(1, new CompareResponse(dec, bs, buf.length));
			break;
		case 19:
			setChild(1, new StreamPartReader(dec, bs, buf.length));
			break;
		case 24:
			setChild(1, new ImageDirectory(dec, bs, buf.length));
			break;
		case 25:
			setChild(1, new ColorTableRecord(dec, bs, buf.length));
			break;
		default:
			throw new RuntimeException("RfcLDAPMessage: Invalid tag: "
					+ asnTL.getTag());
		}
		// Optional controls follow the protocol operation
		if (size() > 2) {
			cont = (WrappedStreamPart) getChild(2);
			buf = ((OctetString) cont.getWrapped()).byteValue();
			bs = new ByteArrayInputStream(buf);
			setChild(2, new ControlList(dec, bs, buf.length));
		}
	}

	public final void setMessageCallback(LdapMessage cb) {
		messageCallback = cb;
	}

	public final int getType() {
		return getChild(1).getTag().getTag();
	}

	public final Atom getProtocolOp() {
		return getChild(1);
	}

	public final ControlList getControls() {
		if (size() > 2)
			return (ControlList) getChild(2);
		return null;
	}

	public final LdapMessage getMessageCallback() {
		return messageCallback;
	}

	public final int getMessageId() {
		return ((AsnInteger) getChild(0)).intValue();
	}
}
