/*
 * Reads the startAt and type attributes of a parsed element, converting startAt with the inherited
 * getInteger and type with NumberingFormat.fromValue, then defers to ElementBase. Children are
 * handled entirely by the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NumberingSpec extends ElementBase {
    /**
     * Both fields stay null when their attribute is absent, which separates an unset start from an
     * explicit value.
     */
    public Integer startAt;
    public NumberingFormat numberFormat;

    public NumberingSpec(final int name, final int value) {
        super(name, value);
    }

    public void setStartAt(final Integer startAt) {
        this.startAt = startAt;
    }

    @Override
    public void attachChild(final int namespace, final int name, final ChildElement3 value) {
        super.attachChild(namespace, name, value);
    }

    public void setNumberFormat(final NumberingFormat format) {
        this.numberFormat = format;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        final String startAt = attributes.getValue("startAt");
        if (startAt != null) {
            this.setStartAt(getInteger(startAt));
        }

        final String type = attributes.getValue("type");
        if (type != null) {
            this.setNumberFormat(NumberingFormat.fromValue(type));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
