/*
 * Reads the optional showScrollbar attribute through BooleanParser.valueOf and passes all children and
 * further handling to the base class; showScrollbar stays null when absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ScrollbarElement extends ElementBase {

    public Boolean showScrollbar;

    public ScrollbarElement(int i, int i2) {
        super(i, i2);
    }

    public void setShowScrollbar(Boolean showScrollbar) {
        this.showScrollbar = showScrollbar;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 object) {
        super.attachChild(i, i2, object);
    }

    @Override
    public void startElement(String string, String string1, String string2, Attributes atrbts) {
        String object = atrbts.getValue("showScrollbar");
        if (object != null) {
            setShowScrollbar(BooleanParser.valueOf(object));
        }

        super.startElement(string, string1, string2, atrbts);
    }
}
