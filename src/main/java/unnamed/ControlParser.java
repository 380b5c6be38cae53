package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses a Control element into a ChildElement: a type, a criticality flag and an optional value.
 */
final class ControlParser extends XmlElement {

    byte[] controlValue;
    String controlType;
    boolean critical;

    ControlParser(String uri, XmlElement parent) {
        super(uri, parent);
    }

    @Override
    protected void beginChildren() {
        registerChild(new Base64ValueElement("controlValue", this));
    }

    @Override
    protected void onChildValue(String qName, Object value) {
        if (qName.equals("controlValue")) {
            controlValue = (byte[]) value;
        }
    }

    @Override
    protected void readAttributes(Attributes attrs) throws SAXException {
        // A Control without a type attribute is rejected here with a SAXException.
        controlType = attrs.getValue("type");
        if (controlType == null) {
            throw new SAXException("type is mandatory for a Control");
        } else {
            // Only the text "true", in any letter case, makes the control critical; an absent or
            // other value gives false.
            critical = "true".equalsIgnoreCase(attrs.getValue("criticality"));
            return;
        }
    }

    @Override
    protected void endElement() {
        // controlValue stays null when no controlValue child was seen.
        ChildElement control = new ChildElement(controlType, critical, controlValue);
        setObject(control);
    }
}
