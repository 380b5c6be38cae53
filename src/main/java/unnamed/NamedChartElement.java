/*
 * Holds one parsed XML element with an optional name attribute and up to six typed children.
 * During parsing, startElement records the name and then passes the attributes on to ElementBase.
 * Each child the parser delivers through addChild is matched on its family and index and stored in
 * its field by the matching setter. Children outside family 0, or with an unlisted index, go to
 * ElementBase.addChild, so a field stays null unless its child appears.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedChartElement extends ElementBase {
    public HslAdjust colorModifier;
    public ValueElement28 valueElement;
    public ValueElement37 childElement;
    public ColorSpec colorSpec;
    public StyleListElement cellInfo;
    public ColorElement3 colorElement;
    public String name;
    
    public NamedChartElement( int family, int index )
    {
        super(family, index);
    }
    
    @Override
    public void attachChild(int family, int index, ChildElement3 child) {
        // Only family 0 is routed here, and a repeated child with the same index replaces the
        // earlier one because each setter simply overwrites its field.
        if (family == 0) {
            switch (index) {
            case 1637:
                setColorSpec((ColorSpec) child);
                return;
            case 1635:
                setChildElement((ValueElement37) child);
                return;
            case 1479:
                setValueElement((ValueElement28) child);
                return;
            case 1778:
                setCellInfo((StyleListElement) child);
                return;
            case 1008:
                setColorModifier((HslAdjust) child);
                return;
            case 1847:
                setColorElement((ColorElement3) child);
                return;
            }
        }
        super.attachChild(family, index, child);
    }
    
    public void setChildElement(ValueElement37 childElement)  { this.childElement=childElement; }
    public void setCellInfo(StyleListElement cellInfo)                  { this.cellInfo=cellInfo; }
    public void setColorElement(ColorElement3 colorElement)     { this.colorElement=colorElement; }
    public void setColorSpec(ColorSpec colorSpec)               { this.colorSpec=colorSpec; }
    public void setValueElement(ValueElement28 valueElement)    { this.valueElement=valueElement; }
    public void setColorModifier(HslAdjust colorModifier)   { this.colorModifier=colorModifier; }
    public void setName(String name)                            { this.name=name; }

    @Override
    public void startElement(String uri, String xnam, String qnam, Attributes attributes) {
        // A missing name attribute leaves name as it was rather than clearing it.
        String value = attributes.getValue("name");
        if (value != null)
            setName(value);
        super.startElement(uri, xnam, qnam, attributes);
    }
}
