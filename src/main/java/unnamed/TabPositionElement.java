/*
 * Reads the unqualified "orient" and "pos" attributes of an XML start tag into orientation and
 * position, then hands the tag to the superclass. A missing attribute leaves the matching field
 * unchanged, and child elements are only passed on to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TabPositionElement extends XmlElement3 {
    public Orientation orientation;
    public String position;

    public TabPositionElement(final int n, final int n2) {
        super(n, n2);
    }

    @Override
    public void onChildElement(final int n, final int n2, final ChildElement3 comparable) {
        super.onChildElement(n, n2, comparable);
    }

    public void setOrientation(final Orientation orientation) {
        this.orientation = orientation;
    }

    public void setPosition(final String position) {
        this.position = position;
    }

    @Override
    public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
        // Orientation text is converted through Orientation.fromValue; position stays the raw
        // string.
        final String value = attributes.getValue("orient");
        if (value != null) {
            this.setOrientation(Orientation.fromValue(value));
        }
        final String value2 = attributes.getValue("pos");
        if (value2 != null) {
            this.setPosition(value2);
        }
        // Fields are set before the superclass handles the tag.
        super.startElement(s, s2, s3, attributes);
    }
}
