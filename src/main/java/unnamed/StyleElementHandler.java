/*
 * Builds one style element of a WordprocessingML stylesheet from SAX events. startElement copies
 * the default, customStyle, styleId and type attributes into fields. createChild picks element
 * classes for some child ids in namespace 35, and attachChild stores each finished child in the
 * field for its id; ids not listed are left to the XmlElement3 base. A repeated child id replaces
 * the earlier value, except id 1896, whose children accumulate in a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class StyleElementHandler extends XmlElement3 {
    /**
     * Taken from the styleId attribute. Stays null when the attribute is absent.
     */
    public String styleId;

    /**
     * Set through setCharacterStyle from child id 1371, the only id that createChild builds as a
     * CharStyle.
     */
    public CharStyle pageSetup;

    /**
     * Filled from child id 216, which createChild builds as a WmlValueElement.
     */
    public WmlValueElement paragraphProperties;

    /**
     * Filled from child id 314, which createChild builds as a WmlValueElement.
     */
    public WmlValueElement runProperties;

    /**
     * Filled from child id 282. createChild has no case for it, so the base builds that child.
     */
    public StyleValueElement2 basedOn;

    /**
     * Filled from child id 988, which the base builds.
     */
    public StyleValueElement2 next;

    /**
     * Filled from child id 1147, which the base builds.
     */
    public StyleValueElement2 link;

    /**
     * Filled from child id 1889.
     */
    public SpecialChildrenElement sectionSettings;

    /**
     * Filled from child id 1400. Ids 1401 and 1402 fill semiHidden and unhideWhenUsed, which
     * follow.
     */
    public StyleValueElement2 uiPriority;

    public StyleValueElement2 semiHidden;

    public StyleValueElement2 unhideWhenUsed;

    /**
     * Filled from child id 1491.
     */
    public StyleValueElement2 qFormat;

    /**
     * Filled from child id 1651.
     */
    public StyleValueElement2 locked;

    /**
     * Filled from child id 1997.
     */
    public StyleValueElement2 personal;

    /**
     * Parsed from the default attribute.
     */
    public OptionalBoolean defaultStyleId;

    /**
     * Parsed from the customStyle attribute.
     */
    public OptionalBoolean customStyleId;

    /**
     * Converted from the type attribute by StyleType2.fromValue.
     */
    public StyleType2 styleType;

    /**
     * Filled from child id 1905.
     */
    public RecordDispatcher tableStyle;

    /**
     * Filled from child id 1588, which createChild builds as a BinaryElement.
     */
    public BinaryElement tableStyleProperties;

    /**
     * Filled from child id 1124, which createChild builds as a WmlValueElement.
     */
    public WmlValueElement cellProperties;

    /**
     * Filled from child id 1255, which createChild builds as a WmlValueElement.
     */
    public WmlValueElement numberingProperties;

    /**
     * Filled from child id 1263, which createChild builds as a WmlValueElement.
     */
    public WmlValueElement sectionProperties;

    /**
     * Filled from child id 1958, which createChild builds as a TableGridElement.
     */
    public TableGridElement pageStyle;

    /**
     * Filled from child id 1992, which createChild builds as a DecimalElement.
     */
    public DecimalElement tblLook;

    /**
     * Holds the children with id 1896 in arrival order. It is null until the first one arrives.
     */
    public List extraElements;

    /**
     * Filled from child id 1510.
     */
    public BlockElement numbering;

    public StyleElementHandler(int ns, int tag) {
        super(ns, tag);
    }

    public void setParagraphProperties(WmlValueElement paramTableStyleProperties) {
        this.paragraphProperties = paramTableStyleProperties;
    }

    public void setRunProperties(WmlValueElement paramTableStyleProperties) {
        this.runProperties = paramTableStyleProperties;
    }

    public void setCellProperties(WmlValueElement paramTableStyleProperties) {
        this.cellProperties = paramTableStyleProperties;
    }

    public void setBasedOn(StyleValueElement2 paramBooleanSimpleType) {
        this.basedOn = paramBooleanSimpleType;
    }

    public void setSectionProperties(WmlValueElement paramTableStyleProperties) {
        this.sectionProperties = paramTableStyleProperties;
    }

    public void setNext(StyleValueElement2 paramBooleanSimpleType) {
        this.next = paramBooleanSimpleType;
    }

    public void setLink(StyleValueElement2 paramBooleanSimpleType) {
        this.link = paramBooleanSimpleType;
    }

    public void setUiPriority(StyleValueElement2 paramBooleanSimpleType) {
        this.uiPriority = paramBooleanSimpleType;
    }

    public void setSemiHidden(StyleValueElement2 paramBooleanSimpleType) {
        this.semiHidden = paramBooleanSimpleType;
    }

    public void setUnhideWhenUsed(StyleValueElement2 paramBooleanSimpleType) {
        this.unhideWhenUsed = paramBooleanSimpleType;
    }

    public void setQFormat(StyleValueElement2 paramBooleanSimpleType) {
        this.qFormat = paramBooleanSimpleType;
    }

    public void setLocked(StyleValueElement2 paramBooleanSimpleType) {
        this.locked = paramBooleanSimpleType;
    }

    public void setPersonal(StyleValueElement2 paramBooleanSimpleType) {
        this.personal = paramBooleanSimpleType;
    }

    public void setStyleId(String paramString) {
        this.styleId = paramString;
    }

    public void setPageStyle(TableGridElement paramTableGridElement) {
        this.pageStyle = paramTableGridElement;
    }

    public void setTableStyle(RecordDispatcher paramCTTblStylePr) {
        this.tableStyle = paramCTTblStylePr;
    }

    public void setTableStyleProperties(BinaryElement paramBinaryElement) {
        this.tableStyleProperties = paramBinaryElement;
    }

    public void setStyleType(StyleType2 paramCTTblStylePr) {
        this.styleType = paramCTTblStylePr;
    }

    public void setCharacterStyle(CharStyle paramSTOnOff) {
        this.pageSetup = paramSTOnOff;
    }

    @Override
    public ChildElement3 createChild(int paramInt1, int paramInt2) {
        // Only the namespace 35 ids listed here get a specific class. Their types match the casts
        // that attachChild applies to the same ids.
        switch (paramInt1) {
            case 35:
                switch (paramInt2) {
                    case 216: // aliases
                        return new WmlValueElement(paramInt1, paramInt2);
                    case 314: // basedOn
                        return new WmlValueElement(paramInt1, paramInt2);
                    case 1124: // link
                        return new WmlValueElement(paramInt1, paramInt2);
                    case 1263: // next
                        return new WmlValueElement(paramInt1, paramInt2);
                    case 1588: // rsid
                        return new BinaryElement(paramInt1, paramInt2);
                    case 1992: // uiPriority
                        return new DecimalElement(paramInt1, paramInt2);
                    case 1371:
                        return new CharStyle(paramInt1, paramInt2);
                    case 1255:
                        return new WmlValueElement(paramInt1, paramInt2);
                    case 1958:
                        return new TableGridElement(paramInt1, paramInt2);
                }
        }
        // Reached by every other namespace, and by any namespace 35 id not listed, since the inner
        // switch has no matching case and falls out.
        return super.createChild(paramInt1, paramInt2);
    }

    @Override
    public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramCTOnOff) {
        // Each id casts the child to the type its setter takes, so the object built for that id,
        // here or by the base, must have that type or a ClassCastException follows. Unlisted ids
        // and other namespaces go to the base.
        switch (paramInt1) {
            case 35:
                switch (paramInt2) {
                    case 1371:
                        setCharacterStyle((CharStyle) paramCTOnOff);
                        return;
                    case 1400:
                        setUiPriority((StyleValueElement2) paramCTOnOff);
                        return;
                    case 1491:
                        setQFormat((StyleValueElement2) paramCTOnOff);
                        return;
                    case 1510:
                        setNumbering((BlockElement) paramCTOnOff);
                        return;
                    case 1147:
                        setLink((StyleValueElement2) paramCTOnOff);
                        return;
                    case 282:
                        setBasedOn((StyleValueElement2) paramCTOnOff);
                        return;
                    case 314:
                        setRunProperties((WmlValueElement) paramCTOnOff);
                        return;
                    case 216:
                        setParagraphProperties((WmlValueElement) paramCTOnOff);
                        return;
                    case 1263:
                        setSectionProperties((WmlValueElement) paramCTOnOff);
                        return;
                    case 1255:
                        setNumberingProperties((WmlValueElement) paramCTOnOff);
                        return;
                    case 1588:
                        setTableStyleProperties((BinaryElement) paramCTOnOff);
                        return;
                    case 1124:
                        setCellProperties((WmlValueElement) paramCTOnOff);
                        return;
                    case 988:
                        setNext((StyleValueElement2) paramCTOnOff);
                        return;
                    case 1401:
                        setSemiHidden((StyleValueElement2) paramCTOnOff);
                        return;
                    case 1402:
                        setUnhideWhenUsed((StyleValueElement2) paramCTOnOff);
                        return;
                    case 1651:
                        setLocked((StyleValueElement2) paramCTOnOff);
                        return;
                    case 1889:
                        setSectionSettings((SpecialChildrenElement) paramCTOnOff);
                        return;
                    case 1997:
                        setPersonal((StyleValueElement2) paramCTOnOff);
                        return;
                    case 1958:
                        setPageStyle((TableGridElement) paramCTOnOff);
                        return;
                    case 1905:
                        setTableStyle((RecordDispatcher) paramCTOnOff);
                        return;
                    case 1992:
                        setTblLook((DecimalElement) paramCTOnOff);
                        return;
                    case 1896:
                        // The only id whose children are added to a list instead of replacing a
                        // field.
                        addExtraElement((DocumentPartHandler) paramCTOnOff);
                        return;
                }
        }
        super.attachChild(paramInt1, paramInt2, paramCTOnOff);
    }

    public void addExtraElement(DocumentPartHandler paramCTRel) {
        // Created lazily, so a style with no id 1896 children keeps the field null.
        if (this.extraElements == null)
            this.extraElements = new ArrayList();
        this.extraElements.add(paramCTRel);
    }

    public void setSectionSettings(SpecialChildrenElement paramObjectHandler) {
        this.sectionSettings = paramObjectHandler;
    }

    public void setNumberingProperties(WmlValueElement paramTableStyleProperties) {
        this.numberingProperties = paramTableStyleProperties;
    }

    public void setNumbering(BlockElement paramCTNumPr) {
        this.numbering = paramCTNumPr;
    }

    public void setDefaultStyleId(OptionalBoolean paramOnOffSimpleType) {
        this.defaultStyleId = paramOnOffSimpleType;
    }

    public void setCustomStyleId(OptionalBoolean paramOnOffSimpleType) {
        this.customStyleId = paramOnOffSimpleType;
    }

    public void setTblLook(DecimalElement paramCTStyleSheet) {
        this.tblLook = paramCTStyleSheet;
    }

    @Override
    public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes) {
        // Attributes are looked up by the WordprocessingML main namespace URI, so only attributes
        // in that namespace are seen. An absent attribute leaves its field as it was.
        String str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "default");
        if (str != null)
            setDefaultStyleId(new OptionalBoolean(str));
        str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customStyle");
        if (str != null)
            setCustomStyleId(new OptionalBoolean(str));
        str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "styleId");
        if (str != null)
            setStyleId(str);
        str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
        if (str != null)
            setStyleType(StyleType2.fromValue(str));
        // All four attribute fields are set before the base handler runs.
        super.startElement(paramString1, paramString2, paramString3, paramAttributes);
    }
}
