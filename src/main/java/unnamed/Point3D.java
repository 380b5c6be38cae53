/*
 * Captures the x, y and z attributes of one opening tag as three strings and stores no children of
 * its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class Point3D extends ElementBase {
    /**
     * Coordinates keep the attribute text unconverted, and a missing attribute leaves its field
     * null.
     */
    public String xCoord;
    public String yCoord;
    public String zCoord;

    public Point3D(int nsId, int elementId) {
        super(nsId, elementId);
    }

    public void setXCoord(String in) {
        this.xCoord = in;
    }

    public void setYCoord(String in) {
        this.yCoord = in;
    }

    public void setZCoord(String in) {
        this.zCoord = in;
    }

    /**
     * No child is stored here; every child, whatever its id, goes to ElementBase.
     */
    @Override
    public void attachChild(int nsId, int elementId, ChildElement3 child) {
        super.attachChild(nsId, elementId, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        if ((value = attributes.getValue("x")) != null) {
            this.setXCoord(value);
        }

        if ((value = attributes.getValue("y")) != null) {
            this.setYCoord(value);
        }

        if ((value = attributes.getValue("z")) != null) {
            this.setZCoord(value);
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
