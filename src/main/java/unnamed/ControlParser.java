/*
 * Collects one control's attributes and its optional base64 value child through the handler
 * callbacks, then builds the control when the element ends and publishes it with setObject.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses a Control element into a ResponseControl: a type, a criticality flag and an optional value.
 */
final class ControlParser extends DirectoryXmlHandler {

    byte[] controlValue;
    String controlType;
    boolean critical;

    ControlParser(String uri, DirectoryXmlHandler parent) {
        super(uri, parent);
    }

    @Override
    protected void registerChildHandlers() {
        addChildHandler(new Base64ValueElement("controlValue", this));
    }

    @Override
    protected void handleChild(String qName, Object value) {
        if (qName.equals("controlValue")) {
            controlValue = (byte[]) value;
        }
    }

    @Override
    protected void readAttributes(Attributes attrs) throws SAXException {
        controlType = attrs.getValue("type");
        if (controlType == null) {
            throw new SAXException("type is mandatory for a Control");
        } else {
            // Criticality is true only for the text true in any letter case; an absent or other
            // value gives false, so TRUE is critical and 1 is not.
            critical = "true".equalsIgnoreCase(attrs.getValue("criticality"));
            return;
        }
    }

    @Override
    protected void endElement() {
        // controlValue stays null when no controlValue child appeared.
        ResponseControl control = new ResponseControl(controlType, critical, controlValue);
        setObject(control);
    }
}
