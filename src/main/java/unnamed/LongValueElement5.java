/*
 * Element that, when started, parses the optional t and v attributes into long fields and then
 * delegates to ElementBase. Children get only the base handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LongValueElement5 extends ElementBase {
	public long type;
	public long val;

	public LongValueElement5(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		super.attachChild(namespaceIndex, localNameIndex, child);
	}

	public void setType(long type) {
		this.type = type;
	}

	public void setVal(long val) {
		this.val = val;
	}

	@Override
	public void startElement(String t_uri, String t_localName, String t_qName, Attributes t_attributes) {
		String type;
		String type_ = t_attributes.getValue("t");
		if (type_ != null) {
			type = type_;
			// Long.parseLong throws NumberFormatException on text such as "1.5" or values outside
			// long range, so v is never read and the base startElement never runs. An absent
			// attribute leaves its field at 0.
			setType(Long.parseLong(type));
		}

		String val;
		String val_ = t_attributes.getValue("v");
		if (val_ != null) {
			val = val_;
			setVal(Long.parseLong(val));
		}

		super.startElement(t_uri, t_localName, t_qName, t_attributes);
	}

}
