/*
 * Parses a Control XML element. readAttributes takes the mandatory type and the optional
 * criticality, and a controlValue child handler supplies the value bytes. When the element ends,
 * the parser publishes a ResponseControl built from these three values.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

final class ControlElementParser extends DirectoryXmlHandler {

    String controlType;
    boolean critical;
    byte[] controlValue;

    ControlElementParser( String tagname, DirectoryXmlHandler parent) {
        super( tagname, parent);
    }

    @Override
    protected void readAttributes( Attributes attrs) throws SAXException {
        controlType = attrs.getValue( "type");
        if( controlType==null)
            throw new SAXException( "type is mandatory for a Control");
        // Only the text "true", in any letter case, makes the control critical; a missing
        // attribute gives false.
        critical = "true".equalsIgnoreCase( attrs.getValue( "criticality"));
        // a reused parser keeps no value of the previous control
        controlValue = null;
    }

    @Override
    protected void handleChild( String tagname, Object child) {
        if( tagname.equals("controlValue"))
            controlValue = (byte[])child;
    }
    
    @Override
    protected void endElement() {
        setObject( new ResponseControl( controlType, critical, controlValue));
    }

    @Override
    protected void registerChildHandlers() {
        addChildHandler( new BinaryAwareElement( "controlValue", this));
    }

}
