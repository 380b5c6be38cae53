/*
 * Holds the settings read from one XML element whose attributes have lowercase names. startElement
 * copies each attribute that is present into a field, turning invx and invy into OnOffType values and
 * keeping the rest as raw strings. Absent attributes leave their fields null. addChild adds
 * nothing and passes every child to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChartAxisSettings extends ElementBase {
    /**
     * Stores the attribute named "switch"; the field name differs because switch is a Java
     * keyword.
     */
    public String switchValue;
    /**
     * OnOffType values parsed by OnOffType.fromString; null when the attribute is missing.
     */
    public OnOffType invX;
    public OnOffType invY;
    public String map;
    public String polar;
    public String position;
    /**
     * The ranges and the position are stored as raw text, neither parsed nor checked here.
     */
    public String radiusRange;
    public String xRange;
    public String yRange;

    public ChartAxisSettings(int namespace, int code) {
        super(namespace, code);
    }

    public void setInvX(OnOffType invX) {
        this.invX = invX;
    }

    public void setInvY(OnOffType invY) {
        this.invY = invY;
    }

    @Override
    public void attachChild(int namespace, int code, ChildElement3 fieldinfohandler) {
        super.attachChild(namespace, code, fieldinfohandler);
    }

    public void setSwitchValue(String str) {
        this.switchValue = str;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public void setPolar(String polar) {
        this.polar = polar;
    }

    public void setRadiusRange(String radiusRange) {
        this.radiusRange = radiusRange;
    }

    public void setXRange(String str) {
        xRange = str;
    }

    public void setYRange(String yRange) {
        this.yRange = yRange;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attribute names are matched case-sensitively as written, so xrange is found but xRange
        // is not.
        String v = attributes.getValue("switch");
        if (v != null) {
            setSwitchValue(v);
        }
        v = attributes.getValue("invx");
        if (v != null) {
            setInvX(OnOffType.fromString(v));
        }
        v = attributes.getValue("invy");
        if (v != null) {
            setInvY(OnOffType.fromString(v));
        }
        v = attributes.getValue("map");
        if (v != null) {
            setMap(v);
        }
        v = attributes.getValue("polar");
        if (v != null) {
            setPolar(v);
        }
        v = attributes.getValue("position");
        if (v != null) {
            setPosition(v);
        }
        v = attributes.getValue("radiusrange");
        if (v != null) {
            setRadiusRange(v);
        }
        v = attributes.getValue("xrange");
        if (v != null) {
            setXRange(v);
        }
        v = attributes.getValue("yrange");
        if (v != null) {
            setYRange(v);
        }
        // The base class is called after every field here has been set.
        super.startElement(uri, localName, qName, attributes);
    }
}
