package unnamed;

import org.xml.sax.Attributes;

/**
 * An element holding two optional flags read from its start tag. The attribute names carry an "f"
 * prefix that the field names drop.
 */
public class ClientDataElement extends ElementBase {

    /**
     * Null when fLocksWithSheet is absent.
     */
    public Boolean locksWithSheet;

    public Boolean printsWithSheet;

    public ClientDataElement(int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
    }

    public void setLocksWithSheet(Boolean paramBoolean) {
        this.locksWithSheet = paramBoolean;
    }

    public void setPrintsWithSheet(Boolean paramBoolean) {
        this.printsWithSheet = paramBoolean;
    }

    public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement) {
        super.attachChild(paramInt1, paramInt2, paramChildElement);
    }

    public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes) {
        String str;
        // Both flags go through BooleanParser.valueOf, and each is set only when its attribute is
        // present.
        if ((str = paramAttributes.getValue("fLocksWithSheet")) != null)
            setLocksWithSheet(BooleanParser.valueOf(str));
        if ((str = paramAttributes.getValue("fPrintsWithSheet")) != null)
            setPrintsWithSheet(BooleanParser.valueOf(str));
        super.startElement(paramString1, paramString2, paramString3, paramAttributes);
    }
}
