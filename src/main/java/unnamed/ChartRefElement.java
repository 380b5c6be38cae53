/*
 * XML element that stores a chart reference child.
 */
package unnamed;

public class ChartRefElement extends XmlElement3 {
    public BlockElement chartRef;

    public ChartRefElement(int parentType, int state) {
        super(parentType, state);
    }

    @Override
    public void attachChild(int parentType, int state, ChildElement3 child) {
        // Only a child under parent type 35 in state 1510 is kept as chartRef; any other child
        // falls through to the superclass.
        switch (parentType) {
            case 35:
                switch (state) {
                    case 1510:
                        setChartRef((BlockElement) child);
                        return;
                }
        }
        super.attachChild(parentType, state, child);
    }

    public void setChartRef(BlockElement chartRef) {
        this.chartRef = chartRef;
    }
}
