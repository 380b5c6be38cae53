/*
 * Stores the parts of a chart element as its children are parsed. createChild builds the child for
 * a (namespace, type) pair, and attachChild files it in a public field. Only namespace 0 with four
 * type codes is handled here; every other pair goes to XmlElement3.
 */
package unnamed;

public class ChartContainer2 extends XmlElement3 {
    public ChartContainer2(int namespace, int type) {
        super(namespace, type);
    }

    @Override
    public void attachChild(int namespace, int type, ChildElement3 element) {
        // Each matched case casts the element to its field's type and returns, so an element of
        // another class throws ClassCastException. Unmatched types break out to the superclass.
        switch (namespace) {
        case 0:
            switch (type) {
            case 824:
                setHeader((ChildListElement) element);
                return;
            case 1970:
                setPlotArea((ObjectDispatcher) element);
                return;
            case 2009:
                setLegend((GenericElement2) element);
                return;
            case 2089:
                setShapes((TransformElement) element);
                return;
            }
            break;
        }
        super.attachChild(namespace, type, element);
    }

    public ChildListElement header;

    public void setHeader(ChildListElement header) {
        this.header = header;
    }

    public TransformElement shapes;

    public GenericElement2 legend;

    public void setLegend(GenericElement2 legend) {
        this.legend = legend;
    }

    public void setShapes(TransformElement shapes) {
        this.shapes = shapes;
    }

    public ObjectDispatcher plotArea;

    @Override
    public ChildElement3 createChild(int namespace, int type) {
        switch (namespace) {
        case 0:
            switch (type) {
            // Only type 2089 is built here; all other pairs, including the three other attached
            // types, use the superclass factory.
            case 2089:
                return new TransformElement(namespace, type);
            }
            break;
        }
        return super.createChild(namespace, type);
    }

    public void setPlotArea(ObjectDispatcher plotArea) {
        this.plotArea = plotArea;
    }
}
