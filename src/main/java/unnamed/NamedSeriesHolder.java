/*
 * Builds an element that holds a name attribute, one ConstructedValue child and two FallbackElement12
 * children that are told apart only by index. startElement stores the name before deferring to
 * ElementBase. addChild sorts family-0 children by index and forwards all others to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedSeriesHolder extends ElementBase {
    public ConstructedValue constructedValue;
    public FallbackElement12 firstSymbolFont;
    public FallbackElement12 secondSymbolFont;
    public String name;
    
    public NamedSeriesHolder( int family, int index )
    {
        super(family, index);
    }

    @Override
    public void attachChild(int family, int index, ChildElement3 child) {
        if (family == 0) {
            switch (index) {
            case 824:
                setConstructedValue((ConstructedValue) child);
                return;
            // Both cases cast to FallbackElement12, so the index alone decides whether the font lands in
            // firstSymbolFont or secondSymbolFont, and a later child with the same index
            // overwrites the earlier one.
            case 1182:
                setFirstSymbolFont((FallbackElement12) child);
                return;
            case 1224:
                setSecondSymbolFont((FallbackElement12) child);
                return;
            }
        }
        super.attachChild(family, index, child);
    }
    
    public void setConstructedValue(ConstructedValue constructedValue)   { this.constructedValue=constructedValue; }
    public void setFirstSymbolFont(FallbackElement12 firstSymbolFont)           { this.firstSymbolFont=firstSymbolFont; }
    public void setSecondSymbolFont(FallbackElement12 secondSymbolFont)         { this.secondSymbolFont=secondSymbolFont; }
    public void setName(String name)                                     { this.name=name; }

    @Override
    public void startElement(String uri, String xnam, String qnam, Attributes attributes) {
        String value = attributes.getValue("name");
        if (value != null)
            setName(value);
        super.startElement(uri, xnam, qnam, attributes);
    }
    
}
