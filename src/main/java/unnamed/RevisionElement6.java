/*
 * Holds one parsed XML element while a SAX-style parse runs. startElement copies four byte-array
 * attributes from the WordprocessingML main namespace, createChild builds typed objects for a few
 * (uri, localName) code pairs, and dispatch routes each finished child either to a single-valued
 * field or onto the children list. Pairs matched in neither switch fall through to the superclass.
 * The unchecked casts in dispatch rely on the child built for the same code pair being of the cast
 * type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RevisionElement6 extends ElementBase {
	/**
	 * The four byte-array fields are set only from startElement and only when the attribute is
	 * present, so they stay null otherwise.
	 */
	public byte[] rsidTr;
	public byte[] rsidDel;
	public byte[] rsidR;
	/**
	 * Holds just the last child dispatched under 35/1891; a repeated child replaces the earlier
	 * one.
	 */
	public ExtraDataElement primaryChild;
	public byte[] rsidRPr;
	/**
	 * Created lazily by addChild, so it stays null when no listed child arrives; it keeps the
	 * XmlElement3 children in arrival order.
	 */
	public List children;
	/**
	 * Like primaryChild, keeps only the last child dispatched under 35/1958.
	 */
	public TableGridElement secondaryChild;

	public RevisionElement6(int uri, int localName) {
		super(uri, localName);
	}

	/**
	 * @see BaseElement#dispatch(int, int, BaseElement)
	 */
	@Override
	public void dispatch(int uri, int localName, ChildElement3 child) {
		// The outer switch picks the namespace code and the inner one the local-name code; a match
		// returns at once, so only unmatched pairs reach super.dispatch.
		switch (uri) {
		case 16:
			switch (localName) {
			case 1321:
				addChild((XmlElement3) child);
				return;
			case 1322:
				addChild((XmlElement3) child);
				return;
			}
			// Sends code 16 with an unlisted local name on to super.dispatch; without the break,
			// control would drop into case 35 and test the same localName there.
			break;
		case 35:
			switch (localName) {
			case 1891:
				// For example uri 35 with localName 1891 stores the child and returns, while uri
				// 35 with localName 9999 matches nothing and goes to super.dispatch.
				setPrimaryChild((ExtraDataElement) child);
				return;
			case 1958:
				setSecondaryChild((TableGridElement) child);
				return;
			// Each remaining case 35 code appends to the same children list, so the list mixes
			// element kinds in document order.
			case 532:
				addChild((XmlElement3) child);
				return;
			case 663:
				addChild((XmlElement3) child);
				return;
			case 1472:
				addChild((XmlElement3) child);
				return;
			case 1239:
				addChild((XmlElement3) child);
				return;
			case 364:
				addChild((XmlElement3) child);
				return;
			case 1399:
				addChild((XmlElement3) child);
				return;
			case 604:
				addChild((XmlElement3) child);
				return;
			case 606:
				addChild((XmlElement3) child);
				return;
			case 599:
				addChild((XmlElement3) child);
				return;
			case 1242:
				addChild((XmlElement3) child);
				return;
			case 1398:
				addChild((XmlElement3) child);
				return;
			case 1237:
				addChild((XmlElement3) child);
				return;
			case 602:
				addChild((XmlElement3) child);
				return;
			case 1240:
				addChild((XmlElement3) child);
				return;
			case 598:
				addChild((XmlElement3) child);
				return;
			case 1238:
				addChild((XmlElement3) child);
				return;
			case 600:
				addChild((XmlElement3) child);
				return;
			case 1639:
				addChild((XmlElement3) child);
				return;
			case 533:
				addChild((XmlElement3) child);
				return;
			case 365:
				addChild((XmlElement3) child);
				return;
			case 1900:
				addChild((XmlElement3) child);
				return;
			case 601:
				addChild((XmlElement3) child);
				return;
			case 605:
				addChild((XmlElement3) child);
				return;
			case 1043:
				addChild((XmlElement3) child);
				return;
			case 1241:
				addChild((XmlElement3) child);
				return;
			case 603:
				addChild((XmlElement3) child);
				return;
			}
		}
		super.dispatch(uri, localName, child);
	}

	/**
	 * Sets the new <code>primaryChild</code> property value.
	 * 
	 * @param primaryChild
	 *            ExtraDataElement
	 */
	public void setPrimaryChild(ExtraDataElement primaryChild) {
		this.primaryChild = primaryChild;
	}

	/**
	 * Sets the new <code>secondaryChild</code> property value.
	 * 
	 * @param secondaryChild
	 *            TableGridElement
	 */
	public void setSecondaryChild(TableGridElement secondaryChild) {
		this.secondaryChild = secondaryChild;
	}

	/**
	 * @see BaseElement#createChild(int, int)
	 */
	@Override
	public ChildElement3 createChild(int uri,
			int localName) {
		// Only five code pairs get a specific type here; dispatch accepts more pairs than this,
		// and those children come from super.createChild.
		switch (uri) {
		case 16:
			switch (localName) {
			case 1321:
				return new ChildElementContainer(uri, localName);
			}
			// Same fall-through guard as in dispatch: code 16 with another local name goes to
			// super.createChild.
			break;
		case 35:
			switch (localName) {
			case 1891:
				return new ExtraDataElement(uri, localName);
			case 1958:
				return new TableGridElement(uri, localName);
			case 598:
				return new CustomXmlElement(uri, localName);
			case 1639:
				return new ContainerElement6(uri, localName);
			}
		}
		return super.createChild(uri, localName);
	}

	public void addChild(XmlElement3 child) {
		if (children == null)
			children = new ArrayList();
		children.add(child);
	}

	/**
	 * Sets the new <code>rsidDel</code> property value.
	 * 
	 * @param rsidDel
	 *            byte[]
	 */
	public void setRsidDel(byte[] rsidDel) {
		this.rsidDel = rsidDel;
	}

	/**
	 * Sets the new <code>rsidTr</code> property value.
	 * 
	 * @param rsidTr
	 *            byte[]
	 */
	public void setRsidTr(byte[] rsidTr) {
		this.rsidTr = rsidTr;
	}

	/**
	 * Sets the new <code>rsidR</code> property value.
	 * 
	 * @param rsidR
	 *            byte[]
	 */
	public void setRsidR(byte[] rsidR) {
		this.rsidR = rsidR;
	}

	/**
	 * Sets the new <code>rsidRPr</code> property value.
	 * 
	 * @param rsidRPr
	 *            byte[]
	 */
	public void setRsidRPr(byte[] rsidRPr) {
		this.rsidRPr = rsidRPr;
	}

	/**
	 * @see XmlElement3#startElement(String, String,
	 *      String, Attributes)
	 */
	@Override
	public void startElement(String uri, String localName,
			String name, Attributes attrs) {
		// Each attribute is looked up by namespace URI and local name; an absent one leaves its
		// field untouched, while a present value is passed through parseHexOrNull.
		String val = attrs
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"rsidDel");
		if (val != null)
			setRsidDel(parseHexOrNull(val));
		val = attrs
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"rsidR");
		if (val != null)
			setRsidR(parseHexOrNull(val));
		val = attrs
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"rsidRPr");
		if (val != null)
			setRsidRPr(parseHexOrNull(val));
		val = attrs
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"rsidTr");
		if (val != null)
			setRsidTr(parseHexOrNull(val));
		// The attributes are stored before delegating, so the fields are already set when the
		// superclass startElement runs.
		super.startElement(uri, localName, name, attrs);
	}
}
