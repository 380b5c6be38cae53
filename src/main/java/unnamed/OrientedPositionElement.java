/*
 * Handles an element's start tag by copying its optional orient and pos attributes into public
 * fields, then passing the event to the base class. An absent attribute leaves the earlier field
 * value unchanged, and orient is converted through Orientation2.fromValue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OrientedPositionElement extends ElementBase {
    /* orientation */
    public Orientation2 orientation;

    /* position */
    public String position;

    public OrientedPositionElement(int pass, int mask) {
        super(pass, mask);
    }

    @Override
    public void attach(int service_code, int operation_code, ChildElement3 childElement) {
        super.attach(service_code, operation_code, childElement);
    }

    public void setOrientation(Orientation2 orientation) {
        this.orientation = orientation;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public void startElement(String uri, String localName, String
            name, Attributes atts) {
        String f;

        if ((f = atts.getValue("orient")) != null) {
            setOrientation(Orientation2.fromValue(f));
        }
        if ((f = atts.getValue("pos")) != null) {
            setPosition(f);
        }

        // The base handling runs after both fields are assigned, so it sees the updated
        // orientation and position.
        super.startElement(uri, localName, name, atts);
    }
}
