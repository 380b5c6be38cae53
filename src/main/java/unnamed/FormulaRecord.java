/*
 * Reads four optional boolean attributes, applyStyles, showOutlineSymbols, summaryBelow and
 * summaryRight, from the start tag. Each is converted with BooleanParser.valueOf before the tag is
 * passed on to ElementBase. It claims no child elements of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FormulaRecord extends ElementBase
{
    /**
     * Boolean objects, so each field stays null when its attribute is missing from the tag.
     */
    public Boolean applyStyles;
    public Boolean showOutlineSymbols;
    public Boolean summaryBelow;
    public Boolean summaryRight;

    public FormulaRecord(int namespace, int elementId)
    {
        super(namespace, elementId);
    }

    public void setApplyStyles(Boolean value)
    {
        this.applyStyles = value;
    }

    public void setShowOutlineSymbols(Boolean value)
    {
        this.showOutlineSymbols = value;
    }

    public void setSummaryBelow(Boolean value)
    {
        this.summaryBelow = value;
    }

    public void setSummaryRight(Boolean value)
    {
        this.summaryRight = value;
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child)
    {
        // Nothing is matched here; every child goes to ElementBase unchanged.
        super.attachChild(namespace, elementId, child);
        return;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Attributes are matched by unqualified name; a missing one skips its setter, so the field
        // keeps any value it already had.
        String applyStylesValue = attributes.getValue("applyStyles");
        if (applyStylesValue != null)
        {
            setApplyStyles(BooleanParser.valueOf(applyStylesValue));
        }
        String outlineSymbolsValue = attributes.getValue("showOutlineSymbols");
        if (outlineSymbolsValue != null)
        {
            setShowOutlineSymbols(BooleanParser.valueOf(outlineSymbolsValue));
        }
        String summaryBelowValue = attributes.getValue("summaryBelow");
        if (summaryBelowValue != null)
        {
            setSummaryBelow(BooleanParser.valueOf(summaryBelowValue));
        }
        String summaryRightValue = attributes.getValue("summaryRight");
        if (summaryRightValue != null)
        {
            setSummaryRight(BooleanParser.valueOf(summaryRightValue));
        }
        // The superclass runs only after all four fields are set.
        super.startElement(uri, localName, qName, attributes);
        return;
    }

}
