/*
 * Element that, when started, reads charSpace, linePitch and type from the wordprocessingml
 * namespace. The first two are parsed with parseBigInteger and the third with
 * TextSnapMode.fromValue, then the start is delegated to ElementBase. Absent attributes leave their
 * fields null.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class DocGridElement extends ElementBase {

	public DocGridElement(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	public void setCharSpace(BigInteger charSpace) {
		this.charSpace = charSpace;
	}

	public void setLinePitch(BigInteger linePitch) {
		this.linePitch = linePitch;
	}

	public BigInteger charSpace;

	public BigInteger linePitch;

	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {

		super.attachChild(namespaceIndex, localNameIndex, child);
	}

	public void setType(TextSnapMode type) {
		this.type = type;
	}

	public TextSnapMode type;

	@Override
	public void startElement(String t_uri, String t_localName, String t_qName, Attributes t_attributes) {
		String charSpace;
		// The lookup needs the namespace URI as well as the local name, so an attribute written
		// without that namespace is ignored.
		String charSpace_ = t_attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "charSpace");
		if (charSpace_ != null) {
			charSpace = charSpace_;
			setCharSpace(parseBigInteger(charSpace));
		}

		String linePitch;
		String linePitch_ = t_attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "linePitch");
		if (linePitch_ != null) {
			linePitch = linePitch_;
			setLinePitch(parseBigInteger(linePitch));
		}

		String type;
		// Attributes are read in a fixed order, so a conversion that throws on charSpace stops
		// linePitch and type from being read at all.
		String type_ = t_attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
		if (type_ != null) {
			type = type_;
			setType(TextSnapMode.fromValue(type));
		}

		super.startElement(t_uri, t_localName, t_qName, t_attributes);
	}

}
