/*
 * Element that records the target attribute from the WordprocessingML main namespace and passes
 * child handling to its base.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipElement2 extends ValueElement7 {

    public String target;

    public RelationshipElement2(int parentDepth, int elementDepth) {
        super(parentDepth, elementDepth);
    }

    @Override
    public void attachChild(int parentDepth, int elementDepth, ChildElement3 child) {
        super.attachChild(parentDepth, elementDepth, child);
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Only the namespaced attribute is read; an unqualified target is ignored, and when it is
        // absent any earlier value stays.
        String tmpvalue_target = attributes.getValue(
                "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "target");
        if (tmpvalue_target != null) {
            setTarget(tmpvalue_target);
        }

        super.startElement(uri, localName, qName, attributes);
    }

}
