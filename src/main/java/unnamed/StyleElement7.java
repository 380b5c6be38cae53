/*
 * Holds the styleId and styleName attributes of its start tag and up to fifteen children in
 * namespace 0, each kept in its own field. The attributes are read before XmlElement3 sees the
 * tag. attachChild routes each namespace-0 child into its field by element id, and anything else
 * falls back to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleElement7 extends XmlElement3 {
    /**
     * styleId and styleName stay null unless the start tag carries them.
     */
    public String styleId;
    public String styleName;
    /**
     * childList receives the child with id 824.
     */
    public ChildListElement childList;
    /**
     * Thirteen fields share the PairElement type and differ only by the element id that
     * attachChild maps to each.
     */
    public PairElement band1H;
    public PairElement band1V;
    public PairElement band2H;
    public PairElement band2V;
    public PairElement firstCol;
    public PairElement firstRow;
    public PairElement lastCol;
    public PairElement lastRow;
    public PairElement neCell;
    public PairElement nwCell;
    public PairElement seCell;
    public PairElement swCell;
    public PairElement wholeTbl;
    /**
     * tblBg is the only child of class FallbackElement24, and childList the only ChildListElement.
     */
    public FallbackElement24 tblBg;

    public StyleElement7(int a_uri, int a_localName) {
        super(a_uri, a_localName);
    }

    public void setStyleId(String a_styleId) {
        this.styleId = a_styleId;
    }

    public void setStyleName(String a_styleName) {
        this.styleName = a_styleName;
    }

    @Override
    public void attachChild(int a_uri, int a_localName, ChildElement3 a_childObj) {
        // Only namespace 0 is routed. For example, (0, 301) sets band1H, (0, 2060) sets wholeTbl
        // and (0, 1876) sets tblBg. A repeated id overwrites the earlier child, and a child of the
        // wrong class throws ClassCastException at its cast.
        switch (a_uri) {
        case 0:
            switch (a_localName) {
            case 301:
                this.setBand1H((PairElement) a_childObj);
                return;
            case 302:
                this.setBand1V((PairElement) a_childObj);
                return;
            case 303:
                this.setBand2H((PairElement) a_childObj);
                return;
            case 304:
                this.setBand2V((PairElement) a_childObj);
                return;
            case 824:
                this.setChildList((ChildListElement) a_childObj);
                return;
            case 865:
                this.setFirstCol((PairElement) a_childObj);
                return;
            case 868:
                this.setFirstRow((PairElement) a_childObj);
                return;
            case 1084:
                this.setLastCol((PairElement) a_childObj);
                return;
            case 1088:
                this.setLastRow((PairElement) a_childObj);
                return;
            case 1261:
                this.setNeCell((PairElement) a_childObj);
                return;
            case 1320:
                this.setNwCell((PairElement) a_childObj);
                return;
            case 1643:
                this.setSeCell((PairElement) a_childObj);
                return;
            case 1841:
                this.setSwCell((PairElement) a_childObj);
                return;
            case 1876:
                this.setTblBg((FallbackElement24) a_childObj);
                return;
            case 2060:
                this.setWholeTbl((PairElement) a_childObj);
                return;
            }
            // Unknown ids in namespace 0 break out to the superclass call instead of being
            // dropped.
            break;
        }
        super.attachChild(a_uri, a_localName, a_childObj);
    }

    public void setBand1H(PairElement a_band1H) {
        this.band1H = a_band1H;
    }

    public void setBand1V(PairElement a_band1V) {
        this.band1V = a_band1V;
    }

    public void setBand2H(PairElement a_band2H) {
        this.band2H = a_band2H;
    }

    public void setBand2V(PairElement a_band2V) {
        this.band2V = a_band2V;
    }

    public void setFirstCol(PairElement a_firstCol) {
        this.firstCol = a_firstCol;
    }

    public void setFirstRow(PairElement a_firstRow) {
        this.firstRow = a_firstRow;
    }

    public void setLastCol(PairElement a_lastCol) {
        this.lastCol = a_lastCol;
    }

    public void setLastRow(PairElement a_lastRow) {
        this.lastRow = a_lastRow;
    }

    public void setNeCell(PairElement a_neCell) {
        this.neCell = a_neCell;
    }

    public void setNwCell(PairElement a_nwCell) {
        this.nwCell = a_nwCell;
    }

    public void setSeCell(PairElement a_seCell) {
        this.seCell = a_seCell;
    }

    public void setSwCell(PairElement a_swCell) {
        this.swCell = a_swCell;
    }

    public void setWholeTbl(PairElement a_wholeTbl) {
        this.wholeTbl = a_wholeTbl;
    }

    public void setTblBg(FallbackElement24 a_tblBg) {
        this.tblBg = a_tblBg;
    }

    public void setChildList(ChildListElement a_childList) {
        this.childList = a_childList;
    }

    @Override
    public void startElement(String a_uri, String a_localName, String a_qName, Attributes a_attrs) {
        {
            // Both attributes are looked up by unprefixed qualified name, so a prefixed form would
            // not match. An absent attribute leaves its field untouched.
            String valueId = a_attrs.getValue("styleId");
            if (valueId != null)
                this.setStyleId(valueId);
        }
        {
            String valueName = a_attrs.getValue("styleName");
            if (valueName != null)
                this.setStyleName(valueName);
        }
        // Both fields are assigned before the superclass handles the tag.
        super.startElement(a_uri, a_localName, a_qName, a_attrs);
    }

}
