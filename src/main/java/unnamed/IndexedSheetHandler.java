/*
 * Gathers a numeric idx attribute and up to six typed namespace-0 children, one field per local
 * id. startElement parses idx before delegating to the base class, so index is already set when
 * base start processing runs. handleChild keeps the last child for each recognized id and leaves
 * unseen fields null. Other ids, and children in any other namespace, go to the ElementBase
 * handler.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IndexedSheetHandler extends ElementBase {
    public HslAdjust styleRef;
    public ValueElement28 fillRef;
    public ValueElement37 fontRef;
    public ColorSpec borderRef;
    public StyleListElement alignRef;
    public ColorElement3 numberFormatRef;
    /**
     * Stays 0 when the element carries no idx attribute.
     */
    public long index;

    public IndexedSheetHandler(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 childElement3) {
        // Only namespace 0 is matched, so a child with id 1008 in another namespace is passed to
        // the base handler instead of being stored.
        if (namespaceId == 0) {
            switch (nameId) {
                case 1008:
                    setStyleRef((HslAdjust) childElement3);
                    return;
                case 1479:
                    setFillRef((ValueElement28) childElement3);
                    return;
                case 1635:
                    setFontRef((ValueElement37) childElement3);
                    return;
                case 1637:
                    setBorderRef((ColorSpec) childElement3);
                    return;
                case 1778:
                    setAlignRef((StyleListElement) childElement3);
                    return;
                case 1847:
                    setNumberFormatRef((ColorElement3) childElement3);
                    return;
            }
        }
        super.attachChild(namespaceId, nameId, childElement3);
    }

    public void setFontRef(ValueElement37 ValueElement37) {
        this.fontRef = ValueElement37;
    }

    public void setAlignRef(StyleListElement StyleListElement) {
        this.alignRef = StyleListElement;
    }

    public void setNumberFormatRef(ColorElement3 ColorElement3) {
        this.numberFormatRef = ColorElement3;
    }

    public void setBorderRef(ColorSpec ColorSpec) {
        this.borderRef = ColorSpec;
    }

    public void setFillRef(ValueElement28 ValueElement28) {
        this.fillRef = ValueElement28;
    }

    public void setStyleRef(HslAdjust HslAdjust) {
        this.styleRef = HslAdjust;
    }

    public void setIndex(long j) {
        this.index = j;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("idx");
        if (value != null) {
            // Long.parseLong throws NumberFormatException for non-numeric text such as "abc", and
            // it does so before super.startElement is reached.
            setIndex(Long.parseLong(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
