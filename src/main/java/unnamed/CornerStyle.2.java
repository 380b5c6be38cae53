/*
 * Reads a corner style's grow flag and radius from start-tag attributes, converting them with
 * BoolValue and ElementBase's getLong. Children are left to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CornerStyle extends ElementBase {

    /**
     * Boxed so that null means the attribute was absent, as opposed to false.
     */
    public Boolean grow;
    public Long radius;

    public CornerStyle(final int version, final int id) {
        super(version, id);
    }

    public void setRadius(final Long rad) {
        this.radius = rad;
    }

    public void setGrow(final Boolean grow) {
        this.grow = grow;
    }

    @Override
    public void addChild(final int version, final int id, final ChildElement3 e) {
        super.addChild(version, id, e);
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes atts) {
        String val = atts.getValue("grow");
        if (val != null) {
            // BooleanParser.valueOf turns the attribute text into a Boolean before it is stored.
            setGrow(BooleanParser.valueOf(val));
        }
        val = atts.getValue("rad");
        if (val != null) {
            // The attribute is named "rad" in the markup but is stored as radius.
            setRadius(getLong(val));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
