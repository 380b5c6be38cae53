/*
 * Keeps an XML element's val attribute as an Integer, converted by getInteger when the element
 * starts; all other parsing is left to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * For any items which simply have an open/close tag and val="" which is an integer.
 */
public class IntegerValueElement2 extends ElementBase {
    public Integer intVal;

    public IntegerValueElement2(int namespaceId, int nameId) {
        super(namespaceId, nameId);
	}

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        // Only delegates; children are not kept here.
        super.attachChild(namespaceId, nameId, child);
	}

    public void setIntVal(Integer intVal) {
        this.intVal = intVal;
	}

   /*------------------------------------------------------------------------*
   | PARSING CALL BACK TAGS.												  |
   *------------------------------------------------------------------------*/

    /**
     * Assigns the data, obtained from the xml attributes. Also calls into superclass method to allow for any associations.
     */
    @Override
    public void startElement(String uri, String localName, String name,
                             Attributes attributes) {
        String val = attributes.getValue("val");
        // A missing val leaves intVal as it was, which is null if it was never set.
        if (null != val) {
            setIntVal(getInteger(val));
		}
        // call super, so appropriate associations will be made.
        super.startElement(uri, localName, name, attributes);
	}
}//end class IntegerValueElement2
