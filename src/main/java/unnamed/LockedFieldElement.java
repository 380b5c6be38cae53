/*
 * Reads the lockedField and updateMode attributes in the WordprocessingML main namespace from a
 * start tag, stores them, and then defers to the base element's start handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LockedFieldElement extends OleObjectElement2 {
    

    public OptionalBoolean lockedField;
    
    public RecalcMode updateMode;
    

    public LockedFieldElement(int id, int type) {
    
        super(id, type);
    
    }

    @Override
    public void attachChild(int id, int type, ChildElement3 child) {
        super.attachChild(id, type, child);
    }

    public void setUpdateMode(RecalcMode value) {
        this.updateMode = value;
    }

    public void setLockedField(OptionalBoolean value) {
        this.lockedField = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
    
        String value;
    
        // Looked up by namespace URI and local name together, so an attribute with the same local
        // name in another namespace, or in none, is not read.
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","lockedField");
        if (value != null) {
            // Any non-null text is passed to OptionalBoolean, including an empty string.
            setLockedField(new OptionalBoolean(value));
        }
    
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","updateMode");
        if (value != null) {
            // RecalcMode.fromValue converts the text. When the attribute is absent, updateMode
            // stays null.
            setUpdateMode(RecalcMode.fromValue( value ));
        }
    
        super.startElement(uri, localName, qName, attributes);
    
    }

}
