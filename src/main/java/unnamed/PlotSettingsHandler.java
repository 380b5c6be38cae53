/*
 * Captures the attributes of one plot settings XML element as fields when the element starts. Nine
 * optional attributes are read; each one that is absent leaves its field unchanged. The two invert
 * attributes are converted through OnOffType, while the rest are stored as raw strings. Children
 * are not handled here and all go to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PlotSettingsHandler extends XmlElement3 {

    public String switchValue;
    public OnOffType invertX;
    public OnOffType invertY;
    public String map;
    public String polar;
    public String position;
    public String radiusRange;
    public String xRange;
    public String yRange;

    public PlotSettingsHandler(int nSpace, int nId) {
        super(nSpace, nId);
    }

    public void setInvertX(OnOffType newInvertX) {
        invertX = newInvertX;
    }

    public void setInvertY(OnOffType newInvertY) {
        invertY = newInvertY;
    }

    @Override
    public void attachChild(int nSpace, int nId, ChildElement3 node) {
        // No child is handled specially; the override only delegates, so every child reaches the
        // superclass handling unchanged.
        super.attachChild(nSpace, nId, node);
    }

    public void setSwitchValue(String newSwitchValue) {
        switchValue = newSwitchValue;
    }

    public void setMap(String newMap) {
        map = newMap;
    }

    public void setPolar(String newPolar) {
        polar = newPolar;
    }

    public void setRadiusRange(String newRadiusRange) {
        radiusRange = newRadiusRange;
    }

    public void setXRange(String newXRange) {
        xRange = newXRange;
    }

    public void setYRange(String newYRange) {
        yRange = newYRange;
    }

    public void setPosition(String newPosition) {
        position = newPosition;
    }

    @Override
    public void startElement(String namespace, String localName, String rawName, Attributes attributes) {
        String attrValue;
        // Attribute names are matched in lower case, for example "invx" and "radiusrange", while
        // the setters use camel case. A different spelling in the XML is not picked up.
        attrValue = attributes.getValue("switch");
        if (attrValue != null)
            setSwitchValue(attrValue);
        attrValue = attributes.getValue("invx");
        // The raw text is converted with OnOffType.fromString before it is stored; the other seven
        // attributes are stored exactly as given.
        if (attrValue != null)
            setInvertX(OnOffType.fromString(attrValue));
        attrValue = attributes.getValue("invy");
        if (attrValue != null)
            setInvertY(OnOffType.fromString(attrValue));
        attrValue = attributes.getValue("map");
        if (attrValue != null)
            setMap(attrValue);
        attrValue = attributes.getValue("polar");
        if (attrValue != null)
            setPolar(attrValue);
        attrValue = attributes.getValue("position");
        if (attrValue != null)
            setPosition(attrValue);
        attrValue = attributes.getValue("radiusrange");
        if (attrValue != null)
            setRadiusRange(attrValue);
        attrValue = attributes.getValue("xrange");
        if (attrValue != null)
            setXRange(attrValue);
        attrValue = attributes.getValue("yrange");
        if (attrValue != null)
            setYRange(attrValue);
        // The superclass sees the element only after every attribute has been copied into the
        // fields.
        super.startElement(namespace, localName, rawName, attributes);
    }
}
