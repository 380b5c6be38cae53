/*
 * Stores a cell element's "r" attribute as its reference text and its "s" attribute as a numeric
 * style, then hands the start event to the base element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellElement3 extends XmlElement3 {

    
    public String ref;
    
    public long style;
    

    public CellElement3(int id, int type) {
    
        super(id, type);
    
    }

    public void setStyle(long value) {
        this.style = value;
    }

    @Override
    public void attachChild(int id, int type, ChildElement3 child) {
        super.attachChild(id, type, child);
    }

    public void setRef(String value) {
        this.ref = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
    
        String value;
    
        value = attributes.getValue("r");
        if (value != null) {
            setRef(value);
        }
    
        value = attributes.getValue("s");
        if (value != null) {
            // Long.parseLong throws NumberFormatException on non-numeric text. When "s" is absent,
            // style keeps its default of 0.
            setStyle(Long.parseLong( value ));
        }
    
        super.startElement(uri, localName, qName, attributes);
    
    }

}
