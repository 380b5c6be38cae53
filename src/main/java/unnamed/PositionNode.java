/*
 * Builds a positioning record from XML. startElement reads the relativeFrom attribute, and
 * attachChild turns two kinds of child element into an alignment enum and an integer offset rather
 * than keeping the child objects. Unmatched children go to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PositionNode extends XmlElement3 {

	public RelativeFromType relativeFrom;

	public Integer offset;

	public FrameAlignment alignment;

	/**
	 * @param prefix
	 *            the namespace prefix
	 * @param baseName
	 *            the base name
	 */
	public PositionNode(int prefix, int baseName) {
		super(prefix, baseName);
	}

	/**
	 * @param offset
	 *            the offset to set
	 */
	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	@Override
	public void attachChild(int prefix, int baseName, ChildElement3 child) {
		switch (prefix) {
			case 8 :
				switch (baseName) {
					case 217 :
						// The child's text is mapped through FrameAlignment.fromValue and only the
						// result is stored, so the child element itself is not kept.
						setAlignment(FrameAlignment.fromValue(((XmlElement3) child).getText()));
						return;
					case 1448 :
						// A later child with the same code overwrites the earlier offset.
						setOffset(((XmlElement3) child).getIntegerValue());
						return;
				}
				break;
		}
		super.attachChild(prefix, baseName, child);
	}

	/**
	 * @param relativeFrom
	 *            the relativeFrom to set
	 */
	public void setRelativeFrom(RelativeFromType relativeFrom) {
		this.relativeFrom = relativeFrom;
	}

	/**
	 * @param alignment
	 *            the alignment to set
	 */
	public void setAlignment(FrameAlignment alignment) {
		this.alignment = alignment;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
		String value = attributes.getValue("relativeFrom");
		if (value != null) {
			// The attribute string is converted by RelativeFromType.fromValue; a missing attribute
			// leaves relativeFrom unchanged.
			setRelativeFrom(RelativeFromType.fromValue(value));
		}
		super.startElement(namespaceURI, localName, qName, attributes);
	}
}
