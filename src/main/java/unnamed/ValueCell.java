/*
 * Stores the bar direction parsed from the val attribute. startElement converts the attribute
 * before passing the element to ElementBase, and child elements go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueCell extends ElementBase {

    public BarDirection value;

    public ValueCell(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 element) {
        super.attachChild(namespaceId, elementId, element);
    }

    public void setValue(BarDirection value) {
        this.value = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String val = attributes.getValue("val");
        // If val is missing, value keeps whatever it had, which is null unless setValue was called
        // earlier.
        if (val!=null){
            this.setValue(BarDirection.fromValue(val));
        }
        super.startElement(uri, localName, qName, attributes);
    }

}
