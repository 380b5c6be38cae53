/*
 * Records a single val attribute as a CalendarType while parsing and adds no child handling of its
 * own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValAttributeElement4 extends XmlElement3 {

    public ValAttributeElement4(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int groupIndex, int elementIndex, ChildElement3 child) {

        // The switch has only a default, so every child is passed to the inherited attachChild.
        switch (groupIndex) {
            default:
                break;
        }
        super.attachChild(groupIndex, elementIndex, child);
        return;
    }

    public void setEnumValue(CalendarType calendartype) {
        enumValue = calendartype;
    }
    public CalendarType enumValue;

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {

        String s3;
        // Read by namespace URI and local name. Conversion is left to CalendarType.fromValue, and
        // an absent attribute leaves enumValue untouched.
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (s3 != null) {
            setEnumValue(CalendarType.fromValue(s3));
        }
        super.startElement(s, s1, s2, attributes);
    }
}
