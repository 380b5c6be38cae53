package unnamed;

import org.xml.sax.Attributes;

public class ControlNode extends XmlElement3 {

    public String name;
    public Boolean advise;
    public Boolean icon;
    public Boolean preferPic;

    public ControlNode(int parentCode, int ordinal) {
        super(parentCode, ordinal);
    }

    public void setAdvise(Boolean value) {
    	advise = value;
    }

    public void setIcon(Boolean value) {
    	icon = value;
    }

    public void setPreferPic(Boolean value) {
    	preferPic = value;
    }

    @Override
    public void attachChild(int namespace, int ordinal, ChildElement3 obj) {
        super.attachChild(namespace, ordinal, obj);
    }

    public void setName(String val) {
    	name = val;
    }

    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attr) {
        // Each attribute is applied only when present, so absent attributes keep their previous
        // values.
        String val = attr.getValue("advise");
        if(val != null) {
        
            setAdvise(BooleanParser.valueOf(val));
        }
        val = attr.getValue("icon");
        if(val != null) {
        
            setIcon(BooleanParser.valueOf(val));
        }
        val = attr.getValue("name");
        if(val != null) {
        
            setName(val);
        }
        val = attr.getValue("preferPic");
        if(val != null) {
        
            setPreferPic(BooleanParser.valueOf(val));
        }
        // The superclass runs after the attributes have been stored.
        super.startElement(uri, localName, name, attr);
    }
}
