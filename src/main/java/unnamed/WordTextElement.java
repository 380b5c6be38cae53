/*
 * Attribute reading happens in startElement before the superclass call, so both fields are set by
 * the time the inherited handling runs. attachChild adds no routing of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Keeps the space and w attributes of the wordprocessing namespace as Measure2 values.
 */
public class WordTextElement extends XmlElement3 {
    public Measure2 spaceMode;
    public Measure2 width;

    public WordTextElement(int i2, int i1) {
        super(i2, i1);
    }

    public void setSpaceMode(Measure2 aSpaceMode) {
        spaceMode = aSpaceMode;
    }

    public void attachChild(int i2, int i1, ChildElement3 elt) {
        super.attachChild(i2, i1, elt);
    }

    public void setWidth(Measure2 aWidth) {
        width = aWidth;
    }

    public void startElement(String s1, String s2, String s3, Attributes attr) {
        // A missing attribute leaves its field as it was, so a value set by an earlier
        // startElement stays in place.
        String val_ = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space");
        if (val_ != null)
            setSpaceMode(new Measure2(val_));
        val_ = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
        if (val_ != null)
            setWidth(new Measure2(val_));
        super.startElement(s1, s2, s3, attr);

    }
}
