/*
 * Stores the one child recognised by code pair (35, 1890) in plotArea and hands every other child
 * to SpecialChildrenElement.attach.
 */
package unnamed;

public class PlotAreaRef extends SpecialChildrenElement {

    public DrawingElement3 plotArea;

    public PlotAreaRef(int prefix, int uri) {
        super(prefix, uri);
    }

    @Override
    public void attach(int prefix, int uri, ChildElement3 value) {
        if (prefix==35) {
            switch(uri) {
            case 1890:
                setPlotArea((DrawingElement3)value);
                return;
            }
        }
        super.attach(prefix, uri, value);
    }

    public void setPlotArea(DrawingElement3 plotArea) {
        this.plotArea = plotArea;
    }

}
