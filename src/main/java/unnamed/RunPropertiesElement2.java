/*
 * Collects text run properties. The b and i attributes become bold and italic through
 * TriState.fromValue, and child elements are sorted into typed fields by their position code.
 * Every field stays null until its attribute or child is seen. ElementBase receives whatever this
 * class does not handle.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RunPropertiesElement2 extends ElementBase {
    public ColorElement3 outlineProps;
    public ColorSpec underlineProps;
    public ValueElement37 latinFont;
    public StyleListElement hyperlink;
    public TriState italic;
    public HslAdjust lineProps;
    public FallbackElement12 symbolFont;
    public ValueElement28 effectProps;
    public TriState bold;
    public ShapeProperties2 fillProps;
    public ConstructedValue colorProps;

    public RunPropertiesElement2(int code, int key) {
        super(code, key);
    }

    @Override
    public void addChildElement(int index, int position, ChildElement3 value) {
        // Only index 0 is routed here. Each listed position casts the value to its setter's type,
        // so a child of another type at one of these positions throws ClassCastException. Other
        // positions and indexes go to the base.
        if (index == 0) {
            switch (position) {
                case 824:
                    setColorProps((ConstructedValue) value);
                    return;
                case 882:
                    setSymbolFont((FallbackElement12) value);
                    return;
                case 883:
                    setFillProps((ShapeProperties2) value);
                    return;
                case 1008:
                    setLineProps((HslAdjust) value);
                    return;
                case 1479:
                    setEffectProps((ValueElement28) value);
                    return;
                case 1635:
                    setLatinFont((ValueElement37) value);
                    return;
                case 1637:
                    setUnderlineProps((ColorSpec) value);
                    return;
                case 1778:
                    setHyperlink((StyleListElement) value);
                    return;
                case 1847:
                    setOutlineProps((ColorElement3) value);
                    return;
            }
        }
        super.addChildElement(index, position, value);
    }

    public void setLatinFont(ValueElement37 latinFont) {
        this.latinFont = latinFont;
    }

    /**
     * bold and italic are set only from attributes in startElement, never from children.
     */
    public void setBold(TriState bold) {
        this.bold = bold;
    }

    public void setHyperlink(StyleListElement hyperlink) {
        this.hyperlink = hyperlink;
    }

    public void setColorProps(ConstructedValue colorProps) {
        this.colorProps = colorProps;
    }

    public void setOutlineProps(ColorElement3 outlineProps) {
        this.outlineProps = outlineProps;
    }

    public void setUnderlineProps(ColorSpec underlineProps) {
        this.underlineProps = underlineProps;
    }

    public void setEffectProps(ValueElement28 effectProps) {
        this.effectProps = effectProps;
    }

    public void setLineProps(HslAdjust lineProps) {
        this.lineProps = lineProps;
    }

    public void setFillProps(ShapeProperties2 fillProps) {
        this.fillProps = fillProps;
    }

    public void setItalic(TriState italic) {
        this.italic = italic;
    }

    public void setSymbolFont(FallbackElement12 symbolFont) {
        this.symbolFont = symbolFont;
    }

    @Override
    public void startElement(String uri, String element, String qName, Attributes attributes) {
        String boldValue = attributes.getValue("b");
        // An absent b or i attribute leaves its field as it was; the base startElement runs only
        // after both are read.
        if (boldValue != null) {
            setBold(TriState.fromValue(boldValue));
        }
        String italicValue = attributes.getValue("i");
        if (italicValue != null) {
            setItalic(TriState.fromValue(italicValue));
        }
        super.startElement(uri, element, qName, attributes);
    }
}
