package unnamed;

/**
 * Holds the typed children routed here by attach; each field keeps only the last child of its
 * kind, since a repeat replaces the earlier one.
 */
public class ChartRefs extends XmlElement3 {

    public IndexedSheetHandler firstChild;
    public IndexedSheetHandler secondChild;
    public ShapeProperties2 shapeProperties;
    public IndexedSheetHandler thirdChild;

    public ChartRefs(int prefix, int uri) {
        super(prefix, uri);
    }

    @Override
    public void attach(int prefix, int uri, ChildElement3 value) {
        // Only prefix 0 children with these four codes are kept as fields; any other prefix or
        // code goes to the superclass unchanged.
        if (prefix==0) {
            switch(uri) {
            case 775:
                // The cast relies on the caller pairing this code with a IndexedSheetHandler; any
                // other type throws ClassCastException.
                setFirstChild((IndexedSheetHandler)value);
                return;
            case 858:
                setSecondChild((IndexedSheetHandler)value);
                return;
            case 883:
                setShapeProperties((ShapeProperties2)value);
                return;
            case 1139:
                setThirdChild((IndexedSheetHandler)value);
                return;
            }
        }
        super.attach(prefix, uri, value);
    }

    public void setShapeProperties(ShapeProperties2 shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

    public void setFirstChild(IndexedSheetHandler firstChild) {
        this.firstChild = firstChild;
    }

    public void setSecondChild(IndexedSheetHandler secondChild) {
        this.secondChild = secondChild;
    }

    public void setThirdChild(IndexedSheetHandler thirdChild) {
        this.thirdChild = thirdChild;
    }

}
