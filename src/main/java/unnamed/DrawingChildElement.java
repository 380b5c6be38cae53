/*
 * The data labels of a chart series or chart (c:dLbls, id 617 of the chart namespace): their shape
 * and text properties, position, separator and which parts they show (the legend key, value,
 * category name, series name and percentage flags).
 */
package unnamed;

public class DrawingChildElement extends XmlElement3 {
    public ShapePropertyElement spPr;
    public ObjectDispatcher txPr;
    public ValueElement39 dLblPos;
    public BooleanValueElement2 showLegendKey;
    public BooleanValueElement2 showVal;
    public BooleanValueElement2 showCatName;
    public BooleanValueElement2 showSerName;
    public BooleanValueElement2 showPercent;
    public XmlElement3 separator;

    public DrawingChildElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 1) {
            switch (elementId) {
                case 1760:  // spPr
                    spPr = (ShapePropertyElement) child;
                    return;
                case 1976:  // txPr
                    txPr = (ObjectDispatcher) child;
                    return;
                case 616:  // dLblPos
                    dLblPos = (ValueElement39) child;
                    return;
                case 1696:  // showLegendKey
                    showLegendKey = (BooleanValueElement2) child;
                    return;
                case 1702:  // showVal
                    showVal = (BooleanValueElement2) child;
                    return;
                case 1690:  // showCatName
                    showCatName = (BooleanValueElement2) child;
                    return;
                case 1701:  // showSerName
                    showSerName = (BooleanValueElement2) child;
                    return;
                case 1699:  // showPercent
                    showPercent = (BooleanValueElement2) child;
                    return;
                case 1653:  // separator
                    separator = (XmlElement3) child;
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
