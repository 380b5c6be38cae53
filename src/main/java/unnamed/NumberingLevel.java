/*
 * Element that, when started, reads an optional lvl attribute as a Long and an optional type label
 * as a ChartElementType, then defers to ElementBase. Children get only the base handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NumberingLevel extends ElementBase {

	public Long level;

	public ChartElementType type;

	public NumberingLevel(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {

		super.attachChild(namespaceIndex, localNameIndex, child);
	}

	public void setLevel(Long level) {
		this.level = level;
	}

	public void setType(ChartElementType type) {
		this.type = type;
	}

	@Override
	public void startElement(String t_uri, String t_localName, String t_qName, Attributes t_attributes) {
		String level;
		// Both fields are boxed, so null marks an absent attribute and is distinct from a level of
		// 0. Each attribute is converted only when present.
		String level_ = t_attributes.getValue("lvl");
		if (level_ != null) {
			level = level_;
			setLevel(getLong(level));
		}

		String type;
		String type_ = t_attributes.getValue("type");
		if (type_ != null) {
			type = type_;
			setType(ChartElementType.fromLabel(type));
		}

		super.startElement(t_uri, t_localName, t_qName, t_attributes);
	}

}
