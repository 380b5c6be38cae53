package unnamed;

/**
 * Collects a chart's parts: five child types, each under first code 1 with its own second code,
 * are cast and stored, and other pairs go to the base class.
 */
public class ChartElement extends ElementBase {

    public PartElement chart;
    public ShapeElement6 plotArea;
    public RunElement title;
    public NamedRecord2 legend;
    public ChartAxis axis;

    public ChartElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void a(int i, int i2, Operand object) {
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
                    setAxis((ChartAxis) object);
                    return;
            }
        }
        // Only unmatched pairs reach here.
        super.a(i, i2, object);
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

    public void setAxis(ChartAxis axis) {
        this.axis = axis;
    }
}
