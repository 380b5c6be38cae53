/*
 * The data labels of a chart series or chart (c:dLbls, id 617 of the chart namespace): their shape
 * and text properties, position, separator and which parts they show (the legend key, value,
 * category name, series name and percentage flags under the names that ChartDrawingParser reads).
 */
package unnamed;

public class DrawingChildElement extends XmlElement3 {
    public ShapePropertyElement shapeStyle;
    public ObjectDispatcher effectList;
    public ValueElement39 labelPosition;
    public BooleanValueElement2 underlineFlag;
    public BooleanValueElement2 boldFlag;
    public BooleanValueElement2 strikeFlag;
    public BooleanValueElement2 visibleFlag;
    public BooleanValueElement2 italicFlag;
    public XmlElement3 separator;

    public DrawingChildElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 1) {
            switch (elementId) {
                case 1760:  // spPr
                    shapeStyle = (ShapePropertyElement) child;
                    return;
                case 1976:  // txPr
                    effectList = (ObjectDispatcher) child;
                    return;
                case 616:  // dLblPos
                    labelPosition = (ValueElement39) child;
                    return;
                case 1696:  // showLegendKey
                    underlineFlag = (BooleanValueElement2) child;
                    return;
                case 1702:  // showVal
                    boldFlag = (BooleanValueElement2) child;
                    return;
                case 1690:  // showCatName
                    strikeFlag = (BooleanValueElement2) child;
                    return;
                case 1701:  // showSerName
                    visibleFlag = (BooleanValueElement2) child;
                    return;
                case 1699:  // showPercent
                    italicFlag = (BooleanValueElement2) child;
                    return;
                case 1653:  // separator
                    separator = (XmlElement3) child;
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
