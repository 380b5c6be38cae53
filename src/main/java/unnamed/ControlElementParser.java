package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

final class ControlElementParser extends ElementHandler {

    String controlType;
    boolean critical;
    byte[] controlValue;

    ControlElementParser( String tagname, ElementHandler parent) {
        super( tagname, parent);
    }

    @Override
    protected void readAttributes( Attributes attrs) throws SAXException {
        controlType = attrs.getValue( "type");
        if( controlType==null)
            throw new SAXException( "type is mandatory for a Control");
        critical = "true".equalsIgnoreCase( attrs.getValue( "criticality"));
    }

    @Override
    protected void setChildObject( String tagname, Object child) {
        if( tagname.equals("controlValue"))
            controlValue = (byte[])child;
    }
    
    @Override
    protected void endElement() {
        setObject( new ResponseControl( controlType, critical, controlValue));
    }

    @Override
    protected void beginChildContent() {
        pushHandler( new ControlValueParser( "controlValue", this));
    }

}
