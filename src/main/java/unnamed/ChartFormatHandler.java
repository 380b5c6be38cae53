/*
 * Collects child records of one parsed element into typed public fields. handleRecord acts only on
 * group 1: it picks a setter by the record's numeric type, casts the record to that field's class
 * and stores it. Every other group or type is passed on to XmlElement3.handleRecord. A second
 * record of the same type replaces the first, so each field holds the latest one.
 */
package unnamed;

public class ChartFormatHandler extends XmlElement3 {
    public ListElement title;

    public ShapePropertyElement layout;

    public ObjectDispatcher dataLabels;

    public BooleanValueElement2 rightBorder;

    public BooleanValueElement2 leftBorder;

    public BooleanValueElement2 topBorder;

    public BooleanValueElement2 bottomBorder;

    public ChartFormatHandler(int group,int xmlType) {
        super(group,xmlType);
    }

    @Override
    public void handleRecord(int xmlType,int type,ChildElement3 record) {
        if (xmlType == 1) {
            // Each case casts without checking, so the record's class must match its type code;
            // for example, type 824 must carry a ListElement or a ClassCastException is thrown.
            switch (type) {
            case 824:
                setTitle((ListElement)record);
                return ;
            case 1760:
                setLayout((ShapePropertyElement)record);
                return ;
            case 1976:
                setDataLabels((ObjectDispatcher)record);
                return ;
            case 1693:
                setLeftBorder((BooleanValueElement2)record);
                return ;
            case 1694:
                setRightBorder((BooleanValueElement2)record);
                return ;
            case 1698:
                setTopBorder((BooleanValueElement2)record);
                return ;
            case 1703:
                setBottomBorder((BooleanValueElement2)record);
                return ;
            // Unknown group-1 types break out instead of returning, so they reach the superclass
            // just like records from other groups.
            default:
                break;
            }
        }
        super.handleRecord(xmlType, type, record);
    }

    public void setTitle(ListElement title) {
        this.title = title;
    }

    public void setLayout(ShapePropertyElement layout) {
        this.layout = layout;
    }

    public void setDataLabels(ObjectDispatcher dataLabels) {
        this.dataLabels = dataLabels;
    }

    public void setLeftBorder(BooleanValueElement2 leftBorder) {
        this.leftBorder = leftBorder;
    }

    public void setRightBorder(BooleanValueElement2 rightBorder) {
        this.rightBorder = rightBorder;
    }

    public void setTopBorder(BooleanValueElement2 topBorder) {
        this.topBorder = topBorder;
    }

    public void setBottomBorder(BooleanValueElement2 bottomBorder) {
        this.bottomBorder = bottomBorder;
    }

}
