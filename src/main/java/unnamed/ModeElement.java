/*
 * Holds one alignment value taken from the unqualified val attribute of its opening tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ModeElement extends ElementBase {

	public AlignmentType alignmentValue;

	public ModeElement(int namespace, int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(int namespace, int element, ChildElement3 data) {
		// Has no children of its own, so every child goes to the base class.
		super.attachChild(namespace, element, data);
	}

	public void setAlignmentValue(AlignmentType alignmentValue) {
		this.alignmentValue = alignmentValue;
	}

    @Override
    public void startElement(String namespaceURI,
            String localName,
            String qName,
            Attributes atts) {
        String value;
        value = atts.getValue("val");
        if (value != null) {
            // The string goes through AlignmentType.fromValue. If the attribute is absent,
            // alignmentValue stays null.
            setAlignmentValue(AlignmentType.fromValue(value));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
