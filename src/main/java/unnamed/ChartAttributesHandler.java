/*
 * Reads three unqualified attributes of a chart element into public fields, one enum and two
 * Integers, then hands the element to ElementBase; children pass straight through to the base
 * class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChartAttributesHandler extends ElementBase {
    public Integer categoryIdx;
    public   PlotElementType bldStep;
    public Integer seriesIdx;
    public   ChartAttributesHandler(int bat, int ty) {
        super(bat,ty);
    }
    @Override
    public void attachChild(int subbat, int suby, ChildElement3 ctx2) {
        super.attachChild(subbat, suby, ctx2);
    }
    public void setBldStep(PlotElementType bldstep) {
        this.bldStep = bldstep;
    }
    public void setCategoryIdx(Integer categoryIdx) {
        this.categoryIdx = categoryIdx;
    }

    public void setSeriesIdx(Integer seriesIdx) {
        this.seriesIdx = seriesIdx;
    }
    /**
     * A missing attribute leaves its field untouched, so categoryIdx and seriesIdx stay null
     * unless present. The number text is converted by the inherited getInteger.
     */
    @Override
    public void startElement(String uri, String tag, String localName, Attributes attributes) {
        String bldStep = attributes.getValue("bldStep");
        if (bldStep != null) {
            this.setBldStep(PlotElementType.fromValue(bldStep));
        }
        String categoryIdx = attributes.getValue("categoryIdx");
        if (categoryIdx != null) {
            this.setCategoryIdx(this.getInteger(categoryIdx));
        }
        String seriesIdx = attributes.getValue("seriesIdx");
        if (seriesIdx != null) {
            this.setSeriesIdx(this.getInteger(seriesIdx));
        }

        super.startElement(uri, tag, localName, attributes);
    }
}
