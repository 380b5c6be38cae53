/*
 * Element handler that stores the element's "spid" attribute as shapeId and passes every child to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ParagraphProps extends ElementBase {
    public String shapeId;

    public ParagraphProps(int opcode, int param) {
        super(opcode, param);
    }

    @Override
    public void attachChild(int replacementCount, int replacementData, ChildElement3 data) {
        super.attachChild(replacementCount, replacementData, data);
    }

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The attribute is looked up by its qualified name. When it is absent, shapeId keeps its
        // earlier value, null by default.
        String shapeId = attributes.getValue("spid");
        if (shapeId != null) {
            setShapeId(shapeId);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
