/*
 * Keeps a position attribute as a double and one ObjectRecord child from family 28, index 516, and
 * forwards every other child to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PositionHolder extends ElementBase {
    public ObjectRecord objectRecord;
    /**
     * Because this is a primitive double, an element without a position attribute leaves it at
     * 0.0, which looks the same as an explicit 0.
     */
    public double position;

    public PositionHolder( int family, int index )
    {
        super(family, index);
    }

    @Override
    public void attachChild(int family, int index, ChildElement3 child) {
        if (family == 28) {
            switch (index) {
            case 516:
                setObjectRecord((ObjectRecord) child);
                return;
            }
        }
        super.attachChild(family, index, child);
    }
    
    public void setObjectRecord(ObjectRecord objectRecord)   { this.objectRecord=objectRecord; }
    public void setPosition(double position)                 { this.position=position; }


    @Override
    public void startElement(String uri, String xnam, String qnam, Attributes attributes) {
        String value = attributes.getValue("position");
        // Double.parseDouble throws NumberFormatException on non-numeric text, and that exception
        // leaves startElement before the superclass is called.
        if (value != null)
            setPosition(Double.parseDouble(value));
        super.startElement(uri, xnam, qnam, attributes);
    }
    
}
