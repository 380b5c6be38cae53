/*
 * Gathers a named property set while its XML is parsed. startElement records the name attribute,
 * and attachChild files each recognised child of group 0x23 into one typed field, such as
 * paragraph, run or table properties, borders, shading, tabs, spacing and indentation. Fields stay
 * null until their child arrives, and unrecognised children go to the inherited attachChild.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PropertiesElement3 extends XmlElement3 {

    public PropertiesElement3(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int groupIndex, int elementIndex, ChildElement3 child) {

        // Each case casts to its field's type, so a child of another type throws
        // ClassCastException; a repeated index overwrites the earlier child.
        switch (groupIndex) {
            case 0x23:
                switch (elementIndex) {
                    case 0xed:
                        setParagraphProps((WmlValueElement) child);
                        return;
                    case 0x1d6:
                        setRunProps((MarkupElement421) child);
                        return;
                    // Indexes 0x30d through 0x310 share one element type and differ only in side;
                    // for example, a child at 0x30f becomes leftBorder and one at 0x310 becomes
                    // rightBorder.
                    case 0x30d:
                        setTopBorder((EmbeddedFontElement) child);
                        return;
                    case 0x30e:
                        setBottomBorder((EmbeddedFontElement) child);
                        return;
                    case 0x30f:
                        setLeftBorder((EmbeddedFontElement) child);
                        return;
                    case 0x310:
                        setRightBorder((EmbeddedFontElement) child);
                        return;
                    case 0x349:
                        setShading((WmlValElement) child);
                        return;
                    case 0x508:
                        setTableProps((StyleValueElement2) child);
                        return;
                    case 0x56a:
                        setTabs((BinaryValueElement) child);
                        return;
                    case 0x58f:
                        setSpacing((ValueElement31) child);
                        return;
                    case 0x6ad:
                        setIndentation((IndentSpec) child);
                        return;
                    default:
                        break;
                }
                break;
            // Any other group, and any group-0x23 index not listed, falls through to the
            // superclass.
            default:
                break;
        }
        super.attachChild(groupIndex, elementIndex, child);
        return;
    }

    public void setShading(WmlValElement wmlvalelement) {
        shading = wmlvalelement;
    }
    public WmlValElement shading;
    public void setTopBorder(EmbeddedFontElement embeddedfontelement) {
        topBorder = embeddedfontelement;
    }
    /**
     * The four border fields are filled only from attachChild and are set independently, so any
     * subset of them can be null.
     */
    public EmbeddedFontElement topBorder;
    public void setIndentation(IndentSpec indentspec) {
        indentation = indentspec;
    }
    public IndentSpec indentation;
    public void setRunProps(MarkupElement421 runprops) {
        runProps = runprops;
    }
    public MarkupElement421 runProps;
    public void setSpacing(ValueElement31 valueelement31) {
        spacing = valueelement31;
    }
    public ValueElement31 spacing;
    public void setTabs(BinaryValueElement binaryvalueelement) {
        tabs = binaryvalueelement;
    }
    public BinaryValueElement tabs;
    public void setBottomBorder(EmbeddedFontElement embeddedfontelement) {
        bottomBorder = embeddedfontelement;
    }
    public EmbeddedFontElement bottomBorder;
    public void setLeftBorder(EmbeddedFontElement embeddedfontelement) {
        leftBorder = embeddedfontelement;
    }
    public EmbeddedFontElement leftBorder;
    public void setRightBorder(EmbeddedFontElement embeddedfontelement) {
        rightBorder = embeddedfontelement;
    }
    public EmbeddedFontElement rightBorder;
    public void setParagraphProps(WmlValueElement wmlvalueelement) {
        paragraphProps = wmlvalueelement;
    }
    /**
     * Filled from index 0xed, the lowest index this class handles.
     */
    public WmlValueElement paragraphProps;
    public void setTableProps(StyleValueElement2 stylevalueelement2) {
        tableProps = stylevalueelement2;
    }
    public StyleValueElement2 tableProps;
    public void setName(String s) {
        name = s;
    }
    public String name;

    /**
     * Reads name by wordprocessingml namespace URI and local name before delegating. Without that
     * attribute, name keeps its prior value, which is null on a fresh instance.
     */
    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {

        String s3;
        s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
        if (s3 != null) {
            setName(s3);
        }
        super.startElement(s, s1, s2, attributes);
    }
}
