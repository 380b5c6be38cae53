/*
 * Collects the parts of a drawing: a stores five kinds of child, each under code 0 with its own
 * second code, and startElement reads the name attribute. Other pairs and the remaining element
 * handling go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DrawingElement2 extends ElementBase {

    public SectionList textBox;
    public ConstructedValue picture;
    public DrawingContainer extent;
    public LinkedElement wrap;
    public String name;
    public DrawingShape shape;

    public DrawingElement2(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        // Each case casts to its setter's type, so a child object of another type under one of
        // these codes throws ClassCastException.
        if (namespaceId == 0) {
            switch (nameId) {
                case 833:
                    setTextBox((SectionList) child);
                    return;
                case 824:
                    // The second code alone decides the field; a later child with the same code
                    // replaces the earlier one.
                    setPicture((ConstructedValue) child);
                    return;
                case 1925:
                    setExtent((DrawingContainer) child);
                    return;
                case 1326:
                    setWrap((LinkedElement) child);
                    return;
                case 581:
                    setShape((DrawingShape) child);
                    return;
            }
        }
        // Pairs not matched above, including every pair whose first code is not 0, reach the base
        // class unchanged.
        super.attachChild(namespaceId, nameId, child);
    }

    public void setTextBox(SectionList textBox) {
        this.textBox = textBox;
    }

    public void setPicture(ConstructedValue picture) {
        this.picture = picture;
    }

    public void setExtent(DrawingContainer extent) {
        this.extent = extent;
    }

    public void setWrap(LinkedElement wrap) {
        this.wrap = wrap;
    }

    public void setShape(DrawingShape shape) {
        this.shape = shape;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void startElement(String string, String string1, String string2, Attributes atrbts) {
        // The name is taken verbatim and stays null when the attribute is absent.
        Object object = atrbts.getValue("name");
        if (object != null) {
            setName((String) object);
        }

        super.startElement(string, string1, string2, atrbts);
    }
}
