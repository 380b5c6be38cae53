/*
 * Holds three child objects of a paragraph-properties element, filled in while the document is
 * parsed. The parser calls handleChild once for each finished child, and the code routes it by its
 * (namespaceId, elementId) pair. Two ids store a XmlElement3, as header and footer, and one stores a
 * FormulaHolder. Any other pair goes to ElementBase.
 */
package unnamed;

public class ParagraphPropsHandler extends ElementBase {
    public ParagraphPropsHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // Each matched child is cast to its expected type, so a child of another class under a
        // matched id throws ClassCastException. A repeated child replaces the earlier one.
        switch (namespaceId) {
            case 16:
                switch (elementId) {
                    case 766:
                        setHeaderPart((XmlElement3) child);
                        return;
                    case 1611:
                        setTabList((FormulaHolder) child);
                        return;
                    case 1829:
                        setFooterPart((XmlElement3) child);
                        return;
                    default:
                        break;
                }
                // unhandled children fall through to the superclass
            default:
                super.attachChild(namespaceId, elementId, child);
                return;
        }
    }

    public void setHeaderPart(XmlElement3 shading) {
        this.headerPart = shading;
    }

    public void setTabList(FormulaHolder formulaHolder) {
        this.tabList = formulaHolder;
    }

    public void setFooterPart(XmlElement3 shading) {
        this.footerPart = shading;
    }

    /**
     * All three stay null until a matching child arrives.
     */
    public XmlElement3 headerPart;
    public XmlElement3 footerPart;
    public FormulaHolder tabList;
}
