/*
 * Element handler that reads the bldStep, categoryIdx and seriesIdx attributes of its start tag
 * into fields before passing the tag on to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SeriesBuildStepElement extends XmlElement3 {
    public Integer seriesIdx;
    public Integer categoryIdx;
    public ChartFormatScope bldStep;

    public SeriesBuildStepElement(int tag, int version) {
        super(tag, version);
    }

    @Override
    public void attachChild(int namespace, int name, ChildElement3 object) {
        super.attachChild(namespace, name, object);
    }

    public void setBldStep(ChartFormatScope value) {
        this.bldStep = value;
    }

    public void setCategoryIdx(Integer value) {
        this.categoryIdx = value;
    }

    public void setSeriesIdx(Integer value) {
        this.seriesIdx = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        // Each attribute is converted only when present, so a missing one leaves its field null.
        String value = atts.getValue("bldStep");
        if (value != null) {
            // The text is turned into a ChartFormatScope constant by ChartFormatScope.fromValue.
            setBldStep(ChartFormatScope.fromValue(value));
        }

        value = atts.getValue("categoryIdx");
        if (value != null) {
            // Both index attributes are converted by the inherited getInteger.
            setCategoryIdx(getInteger(value));
        }
        value = atts.getValue("seriesIdx");
        if (value != null) {
            setSeriesIdx(getInteger(value));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
