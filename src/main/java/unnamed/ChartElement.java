package unnamed;

/**
 * Collects a chart's parts: five child types, each under first code 1 with its own second code,
 * are cast and stored; under code 35 four more parts (first to fourth, the classes that
 * OpcodeFactory makes for those ids) are stored. Other pairs go to the base class.
 */
public class ChartElement extends ElementBase {

    public PartElement chart;
    public ShapeElement6 plotArea;
    public RunElement title;
    public NamedRecord2 legend;
    public ContainerElement22 axis;

    public MarkupElement400 first;
    public MarkupElement403 second;
    public MarkupElement400 third;
    public MarkupElement607 fourth;

    public ChartElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 object) {
        // Casts must match the stored child's type, or ClassCastException is thrown.
        if (i == 1) {
            switch (i2) {
                case 1252:
                    // A repeated child overwrites the earlier value in its field.
                    setChart((PartElement) object);
                    return;
                case 1308:
                    setPlotArea((ShapeElement6) object);
                    return;
                case 1794:
                    setTitle((RunElement) object);
                    return;
                case 1305:
                    setLegend((NamedRecord2) object);
                    return;
                case 1793:
                    setAxis((ContainerElement22) object);
                    return;
            }
        }
        if (i == 35) {
            switch (i2) {
                case 655:
                    setFirst((MarkupElement400) object);
                    return;
                case 897:
                    setSecond((MarkupElement403) object);
                    return;
                case 1204:
                    setThird((MarkupElement400) object);
                    return;
                case 1980:
                    setFourth((MarkupElement607) object);
                    return;
            }
        }
        // Only unmatched pairs reach here.
        super.attachChild(i, i2, object);
    }

    public void setChart(PartElement chart) {
        this.chart = chart;
    }

    public void setPlotArea(ShapeElement6 plotArea) {
        this.plotArea = plotArea;
    }

    public void setTitle(RunElement title) {
        this.title = title;
    }

    public void setLegend(NamedRecord2 legend) {
        this.legend = legend;
    }

    public void setAxis(ContainerElement22 axis) {
        this.axis = axis;
    }

    public void setFirst(MarkupElement400 first) {
        this.first = first;
    }

    public void setSecond(MarkupElement403 second) {
        this.second = second;
    }

    public void setThird(MarkupElement400 third) {
        this.third = third;
    }

    public void setFourth(MarkupElement607 fourth) {
        this.fourth = fourth;
    }
}
