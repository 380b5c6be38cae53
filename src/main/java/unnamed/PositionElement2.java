/*
 * Records the x and y attributes of a parsed element as raw strings, with no numeric parsing here.
 * Children are passed straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PositionElement2 extends ElementBase {

    public String posX;

    public String posY;

    public PositionElement2(int pathId, int childIndex) {
        super(pathId, childIndex);
    }

    public void setPosX(String posX) {
        this.posX = posX;
    }

    public void setPosY(String posY) {
        this.posY = posY;
    }

    @Override
    public void attachChild(int pathId, int childIndex, ChildElement3 child) {
        super.attachChild(pathId, childIndex, child);
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        String xValue = attributes.getValue("x");
        if (xValue != null) {
            setPosX(xValue);
        }
        String yValue = attributes.getValue("y");
        if (yValue != null) {
            setPosY(yValue);
        }
        super.startElement(str, str2, str3, attributes);
    }
}
