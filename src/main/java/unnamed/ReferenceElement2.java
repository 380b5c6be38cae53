/*
 * Keeps the raw ref attribute of a parsed element as a string; children and everything else are
 * handled by ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ReferenceElement2 extends ElementBase {

    public String reference;

    public ReferenceElement2(int pathId, int childIndex) {
        super(pathId, childIndex);
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    @Override
    public void attachChild(int pathId, int childIndex, ChildElement3 child) {
        super.attachChild(pathId, childIndex, child);
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        String referenceValue = attributes.getValue("ref");
        if (referenceValue != null) {
            setReference(referenceValue);
        }
        super.startElement(str, str2, str3, attributes);
    }
}
