/*
 * On each start tag, reads the namespaced val attribute and converts it with SourceKind.fromString
 * into enumValue, then lets the base element handling continue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EnumValueHandler extends XmlElement3 {

    public SourceKind enumValue;

    public EnumValueHandler(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 childcontext) {
        super.attachChild(i, j, childcontext);
    }

    public void setEnumValue(SourceKind s) {

        enumValue = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        String s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        // Without the attribute, enumValue keeps whatever it held before, which starts as null.
        if (s3 != null) {
            setEnumValue(SourceKind.fromString(s3));
        }
        super.startElement(s, s1, s2, attributes);
    }
}
