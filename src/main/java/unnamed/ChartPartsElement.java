/*
 * Collects six typed child elements of a chart container. attachChild routes each child by
 * namespace and element id into its own field. createChild builds a ReferenceElement10 for id 1969
 * in namespace 1 and leaves all other creation to the superclass. Children from other namespaces,
 * or with ids not listed here, go to the superclass unchanged.
 */
package unnamed;

public class ChartPartsElement extends XmlElement3 {

    public ChartPartsElement(int c, int t) {
        super(c, t);
    }

    public ListElement titleBlock;

    public NumberFormatElement legendBlock;

    public ReferenceElement10 plotBlock;

    public ObjectDispatcher axisBlock;

    public GroupRangeElement frameBlock;

    public ShapePropertyElement dataBlock;

    @Override
    public void attachChild(int nsId, int childId, ChildElement3 e) {
        // Only namespace 1 is mapped here; each cast assumes the child was created with the type
        // matching its id, and a ClassCastException is thrown otherwise.
        if (nsId != 1) {
            super.attachChild(nsId, childId, e);
        } else switch(childId) {
            case 824: {
                setTitleBlock((ListElement)e);
            }; break;
            case 1301: {
                setLegendBlock((NumberFormatElement)e);
            }; break;
            case 1760: {
                setDataBlock((ShapePropertyElement)e);
            }; break;
            case 1091: {
                setFrameBlock((GroupRangeElement)e);
            }; break;
            case 1969: {
                setPlotBlock((ReferenceElement10)e);
            }; break;
            case 1976: {
                setAxisBlock((ObjectDispatcher)e);
            }; break;
            default:   super.attachChild(nsId, childId, e);
        }
    }

    public void setTitleBlock(ListElement value) {
        this.titleBlock = value;
    }

    public void setLegendBlock(NumberFormatElement value) {
        this.legendBlock = value;
    }

    public void setDataBlock(ShapePropertyElement value) {
        this.dataBlock = value;
    }

    public void setFrameBlock(GroupRangeElement value) {
        this.frameBlock = value;
    }

    public void setPlotBlock(ReferenceElement10 value) {
        this.plotBlock = value;
    }

    @Override
    public ChildElement3 createChild(int nsId, int childId) {
        if (nsId != 1) return super.createChild(nsId, childId);
        else {
            switch(childId) {
                // Id 1969 is the only child built here, so the element later passed to
                // setPlotBlock is a ReferenceElement10 by construction.
                case 1969: {
                    return new ReferenceElement10(nsId, childId);
                }
                default:   return super.createChild(nsId, childId);
            }
        }
    }

    public void setAxisBlock(ObjectDispatcher value) {
        this.axisBlock = value;
    }
}
