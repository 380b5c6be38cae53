/*
 * XML element that takes two namespace 16 children, id 766 as the font table and 1411 as the color
 * table, and passes all other children to ElementBase.
 */
package unnamed;

public class ResourceElement extends ElementBase {
    public XmlElement3 fontTable;
    public ColorTable colorTable;

    public ResourceElement(int namespace, int elementId) {
        super(namespace, elementId);
    }

    /**
     * Each matching child is cast to its field's type and replaces any earlier child with the same
     * id.
     */
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        if (namespace == 16) {
            switch (elementId) {
                case 766:
                    this.setFontTable((XmlElement3) child);
                    return;
                case 1411:
                    this.setColorTable((ColorTable) child);
                    return;
            }
        }

        super.attachChild(namespace, elementId, child);
    }

    public void setFontTable(XmlElement3 fontTable) {
        this.fontTable = fontTable;
    }

    public void setColorTable(ColorTable colorTable) {
        this.colorTable = colorTable;
    }
}
