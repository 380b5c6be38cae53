/*
 * Reads an element's cx and cy attributes into width and height as longs before the usual
 * start-element handling. Children are passed straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ExtentElement extends XmlElement3 {
    public long width;
    public long height;

    @Override
    public void addChildForTag(int namespace, int type, ChildElement3 src) {
        super.addChildForTag(namespace, type, src);
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public ExtentElement(int namespace, int type) {
        super(namespace, type);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        // A missing attribute leaves the field unchanged, 0 by default; a non-numeric value throws
        // NumberFormatException.
        String str = attrs.getValue("cx");
        if (str != null) {
            setWidth(Long.parseLong(str));
        }
        str = attrs.getValue("cy");
        if (str != null) {
            setHeight(Long.parseLong(str));
        }
        super.startElement(uri, localName, name, attrs);
    }
}
