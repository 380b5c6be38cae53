/*
 * Holds the four child elements of one parsed container element, filled in as the parser attaches
 * children.
 */
package unnamed;

public class ContainerElement10 extends XmlElement3 {
    public ShapePropertyElement chartLayout;
    public ChildPair childPair;
    public ChartRefs chartRefs;
    public ChildListElement content;

    public ContainerElement10(int uri, int localName) {
        super(uri, localName);
    }

    @Override
    public void attachChild(int uri, int tag, ChildElement3 parent) {
        // Only children in namespace index 0 with tags 824, 1314, 1760 or 1807 are kept here. Each
        // is cast to its field's type, so a child of another type throws ClassCastException, and a
        // repeated tag replaces the earlier child. Anything else goes to the superclass.
        if (uri == 0) {
            switch (tag) {
                case 824:
                    setContent((ChildListElement) parent);
                    return;
                case 1314:
                    setChildPair((ChildPair) parent);
                    return;
                case 1760:
                    setChartLayout((ShapePropertyElement) parent);
                    return;
                case 1807:
                    setChartRefs((ChartRefs) parent);
                    return;
            }
        }
        super.attachChild(uri, tag, parent);
    }

    public void setChildPair(ChildPair value) {
        this.childPair = value;
    }

    public void setContent(ChildListElement value) {
        this.content = value;
    }

    public void setChartRefs(ChartRefs value) {
        this.chartRefs = value;
    }

    public void setChartLayout(ShapePropertyElement value) {
        this.chartLayout = value;
    }
}
