package unnamed;

import org.xml.sax.Attributes;

public class EnumElement extends XmlElement3 {
    
    public EnumElement(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    @Override
    public void attachChild(int nsUri, int localName, ChildElement3 child) {
        super.attachChild(nsUri, localName, child);
    }
    
    /**
     * The value of the element.
     */
    public VerticalAlignment enumValue;
    
    public void setEnumValue(VerticalAlignment enumValue) {
        this.enumValue = enumValue;
    }
    
    @Override
    public void startElement(String arg0, String arg1, String arg2, Attributes arg3) {
        // A missing val attribute leaves enumValue unchanged; the text is converted by
        // VerticalAlignment.fromValue.
        String var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if(var!=null) {
            setEnumValue(VerticalAlignment.fromValue(var));
        }
        super.startElement(arg0, arg1, arg2, arg3);
    }
}
