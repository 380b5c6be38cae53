/*
 * Element that reads an integer from its "val" attribute when the element starts.
 */
package unnamed;

import org.xml.sax.Attributes;

/* Integer attribute record */
public class IntAttributeElement extends ElementBase {

    public IntAttributeElement(int type, int id) {
        super(type, id);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        super.attachChild(namespace, elementId, child);
    }

    public void setValue(Integer integer) {
        mVal = integer;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        // A missing attribute leaves mVal unchanged, null by default. Parsing happens before the
        // element is passed on to the base class.
        String s3 = attributes.getValue("val");
        if(s3 != null)
            setValue(getInteger(s3));
        super.startElement(s, s1, s2, attributes);
    }

    public Integer mVal;
}
