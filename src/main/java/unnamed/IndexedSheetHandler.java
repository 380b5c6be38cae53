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
    public HslAdjust hslClr;
    public ValueElement28 prstClr;
    public ValueElement37 schemeClr;
    public ColorSpec scrgbClr;
    public StyleListElement srgbClr;
    public ColorElement3 sysClr;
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
                    setHslClr((HslAdjust) childElement3);
                    return;
                case 1479:
                    setPrstClr((ValueElement28) childElement3);
                    return;
                case 1635:
                    setSchemeClr((ValueElement37) childElement3);
                    return;
                case 1637:
                    setScrgbClr((ColorSpec) childElement3);
                    return;
                case 1778:
                    setSrgbClr((StyleListElement) childElement3);
                    return;
                case 1847:
                    setSysClr((ColorElement3) childElement3);
                    return;
            }
        }
        super.attachChild(namespaceId, nameId, childElement3);
    }

    public void setSchemeClr(ValueElement37 schemeClr) {
        this.schemeClr = schemeClr;
    }

    public void setSrgbClr(StyleListElement srgbClr) {
        this.srgbClr = srgbClr;
    }

    public void setSysClr(ColorElement3 sysClr) {
        this.sysClr = sysClr;
    }

    public void setScrgbClr(ColorSpec scrgbClr) {
        this.scrgbClr = scrgbClr;
    }

    public void setPrstClr(ValueElement28 prstClr) {
        this.prstClr = prstClr;
    }

    public void setHslClr(HslAdjust hslClr) {
        this.hslClr = hslClr;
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
