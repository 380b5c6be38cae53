/*
 * Holds the children of one parsed element: addChild stores the legend, title, text-properties,
 * shape and chart-space children in public fields by element id and leaves every other child to
 * ElementBase.
 */
package unnamed;

public class ChartDataNode extends ElementBase {
    public ListContainer3 legend;
    public CountedList7 title;
    public MarkupElement270 txPr;
    public ChartCountedNode chartSpace;
    public ChildListHandler2 shape;

    @Override
    public void attachChild(int nsId, int elementId, ChildElement3 child) {
        // Only namespace 28 is matched. The number 824 that TextBodyProperties2 reads under
        // namespace 0 names a different child here, so the namespace check cannot be dropped.
        if (nsId == 28) {
            switch (elementId) {
                case 805:
                    this.setLegend((ListContainer3) child);
                    return;
                case 824:
                    this.setShape((ChildListHandler2) child);
                    return;
                case 1494:
                    this.setTitle((CountedList7) child);
                    return;
                case 1659:
                    this.setTxPr((MarkupElement270) child);
                    return;
                case 1661:
                    this.setChartSpace((ChartCountedNode) child);
                    return;
            }
        }

        super.attachChild(nsId, elementId, child);
    }

    public void setLegend(ListContainer3 in) {
        this.legend = in;
    }

    public void setChartSpace(ChartCountedNode in) {
        this.chartSpace = in;
    }

    public void setTitle(CountedList7 in) {
        this.title = in;
    }

    public void setTxPr(MarkupElement270 in) {
        this.txPr = in;
    }

    public void setShape(ChildListHandler2 in) {
        this.shape = in;
    }

    public ChartDataNode(int nsId, int elementId) {
        super(nsId, elementId);
    }
}
