/*
 * Holds five optional print flags taken from the attributes of one element. For each attribute
 * name, startElement converts the value with BooleanParser.valueOf and stores it only when the
 * attribute is present. An absent attribute leaves its field unchanged, which stays null if it was
 * never set, and ElementBase then handles the element. All children go straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetPrintOptions extends ElementBase {
    /**
     * The flags are Boolean objects rather than booleans, so null marks a flag whose attribute
     * never appeared, as distinct from false.
     */
    public Boolean gridLines;
    public Boolean gridLinesSet;
    public Boolean headings;
    public Boolean horizontalCentered;
    public Boolean verticalCentered;

    public SheetPrintOptions(int base, int index) {
        super(base, index);
    }

    public void setGridLines(Boolean gridLines) {
        this.gridLines = gridLines;
    }

    public void setGridLinesSet(Boolean gridLinesSet) {
        this.gridLinesSet = gridLinesSet;
    }

    public void setHeadings(Boolean headings) {
        this.headings = headings;
    }

    public void setHorizontalCentered(Boolean horizontalCentered) {
        this.horizontalCentered = horizontalCentered;
    }

    @Override
    public void attachChild(int base, int index, ChildElement3 element) {
        super.attachChild(base, index, element);
    }

    public void setVerticalCentered(Boolean verticalCentered) {
        this.verticalCentered = verticalCentered;
    }
    
    @Override
    public void startElement(String nsURI, String localName, String qName, Attributes attrs) {
        // Each attribute is checked on its own, so a missing one does not affect the others, and a
        // later call overwrites only the flags present in that call's attributes.
        String gridLinesStr = attrs.getValue("gridLines");
        if (gridLinesStr != null) {
            setGridLines(BooleanParser.valueOf(gridLinesStr));
        }
        String gridLinesSetStr = attrs.getValue("gridLinesSet");
        if (gridLinesSetStr != null) {
            setGridLinesSet(BooleanParser.valueOf(gridLinesSetStr));
        }
        
        String headingsStr = attrs.getValue("headings");
        if (headingsStr != null) {
            setHeadings(BooleanParser.valueOf(headingsStr));
        }
        
        String horizontalCenteredStr = attrs.getValue("horizontalCentered");
        if (horizontalCenteredStr != null) {
            setHorizontalCentered(BooleanParser.valueOf(horizontalCenteredStr));
        }
        
        String verticalCenteredStr = attrs.getValue("verticalCentered");
        if (verticalCenteredStr != null) {
            setVerticalCentered(BooleanParser.valueOf(verticalCenteredStr));
        }
        // The base call comes last, after all five fields have been set.
        super.startElement(nsURI, localName, qName, attrs);
    }
}
