/*
 * Reads a start tag's single-letter attributes into public fields and then calls the base handler.
 * Flags are converted with BooleanParser.valueOf, "t" with ShapeType3.fromValue and "x" with getLong,
 * while "n" is kept as text. Absent attributes leave their fields null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableProperties extends ElementBase {
    /**
     * Field names do not match the attribute letters one to one; the mapping is in startElement.
     */
    public Boolean enabled;
    public Boolean visible;
    public Boolean locked;
    public Boolean readOnly;
    public Boolean hidden;
    public Boolean multiline;
    public String name;
    public Boolean selected;
    public Boolean showDefault;
    public ShapeType3 type;
    public Long extentValue;

    public TableProperties(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(Boolean value) {
        this.selected = value;
    }

    public void setExtentValue(Long value) {
        this.extentValue = value;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    public void setVisible(Boolean value) {
        this.visible = value;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setType(ShapeType3 type) {
        this.type = type;
    }

    public void setLocked(Boolean value) {
        this.locked = value;
    }

    public void setReadOnly(Boolean value) {
        this.readOnly = value;
    }

    public void setHidden(Boolean value) {
        this.hidden = value;
    }

    public void setMultiline(Boolean value) {
        this.multiline = value;
    }

    public void setShowDefault(Boolean value) {
        this.showDefault = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attribute-to-field mapping: c enabled, d visible, e locked, f readOnly, h hidden, m
        // multiline, n name, s selected, sd showDefault, t type, x extentValue. Lookups carry no
        // namespace, and "s" and "sd" are separate names, so a tag with only sd="1" leaves
        // selected null.
        String value = attributes.getValue("c");
        if (value != null) {
            this.setEnabled(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("d");
        if (value != null) {
            this.setVisible(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("e");
        if (value != null) {
            this.setLocked(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("f");
        if (value != null) {
            this.setReadOnly(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("h");
        if (value != null) {
            this.setHidden(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("m");
        if (value != null) {
            this.setMultiline(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("n");
        if (value != null) {
            this.setName(value);
        }

        value = attributes.getValue("s");
        if (value != null) {
            this.setSelected(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("sd");
        if (value != null) {
            this.setShowDefault(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("t");
        if (value != null) {
            // An exception from ShapeType3.fromValue ends the method before "x" and the base
            // handler are processed.
            this.setType(ShapeType3.fromValue(value));
        }

        value = attributes.getValue("x");
        if (value != null) {
            // getLong comes from the base class and its result is stored boxed; extentValue stays
            // null without an "x" attribute.
            this.setExtentValue(getLong(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
