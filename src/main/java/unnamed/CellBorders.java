/*
 * Collects the parsed children of one XML element into named fields. attachChild sends children
 * from namespace 16 to the start, end or top border field or the shading field, chosen by id, and
 * hands every other child to the base class. A second child with the same id replaces the first,
 * because each setter simply overwrites its field.
 */
package unnamed;

public class CellBorders extends XmlElement3 {
    public ElementContainer startBorder;
    public ElementContainer endBorder;
    public ElementContainer topBorder;
    public ResourceNode shading;

    public CellBorders(int namespace, int id) {
        super(namespace, id);
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 child) {
        // An unmatched id breaks out of the inner switch and falls into the outer default, so it
        // still reaches super.attachChild below.
        switch(namespace) {
        case 16:
            switch(id) {
            default:
                break;

            case 766:
                this.setStartBorder((ElementContainer)child);
                return;

            case 1609:
                this.setShading((ResourceNode)child);
                return;

            case 1820:
                this.setEndBorder((ElementContainer)child);
                return;

            case 1829:
                this.setTopBorder((ElementContainer)child);
                return;
            }

        default:
            break;
        }

        super.attachChild(namespace, id, child);
    }

    public void setStartBorder(ElementContainer sb) {
        this.startBorder = sb;
    }

    public void setShading(ResourceNode val) {
        shading = val;
    }

    public void setEndBorder(ElementContainer eb) {
        this.endBorder = eb;
    }

    public void setTopBorder(ElementContainer tb) {
        this.topBorder = tb;
    }
}
