/*
 * Parsed element that collects known namespace 16 children into public fields, one field per tag,
 * as the parser reports each child. Children from other namespaces, or with unlisted tags, go to
 * ElementBase's handling. Fields stay null until their child arrives, and a repeated child
 * replaces the earlier one.
 */
package unnamed;

public class DocumentRecord2 extends ElementBase {

    /**
     * Tag sources: 312 graphicData, 1513 bodyText, 1514 styleSheet, 577 colorTable, 407 tabStops,
     * 408 listLevels, 418 paragraphProps, 1208 fontTable, 1442 documentInfo.
     */
    public MathValueElement graphicData;
    public LongValueElement bodyText;
    public IntValueElement4 styleSheet;
    public GroupedStyleElement colorTable;
    public LongValueElement tabStops;
    public IntValueElement4 listLevels;
    public LongValueElement paragraphProps;
    public ItemListContainer fontTable;
    public MathValueElement documentInfo;

    public DocumentRecord2(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
        if (namespace == 16) {
            switch (tag) {
            case 312:
                setGraphicData((MathValueElement) child);
                // Returning here keeps a handled child from also reaching the superclass.
                return;
            case 1513:
                setBodyText((LongValueElement) child);
                return;
            case 1514:
                setStyleSheet((IntValueElement4) child);
                return;
            case 1208:
                setFontTable((ItemListContainer) child);
                return;
            case 577:
                setColorTable((GroupedStyleElement) child);
                return;
            case 407:
                setTabStops((LongValueElement) child);
                return;
            case 408:
                setListLevels((IntValueElement4) child);
                return;
            case 418:
                setParagraphProps((LongValueElement) child);
                return;
            case 1442:
                setDocumentInfo((MathValueElement) child);
                return;
            default:
                break;
            }
        }
        // Reached for other namespaces and for namespace 16 tags not listed above.
        super.attachChild(namespace, tag, child);
    }

    public void setBodyText(LongValueElement bodyText) {
        this.bodyText = bodyText;
    }

    public void setFontTable(ItemListContainer fontTable) {
        this.fontTable = fontTable;
    }

    public void setStyleSheet(IntValueElement4 styleSheet) {
        this.styleSheet = styleSheet;
    }

    public void setGraphicData(MathValueElement graphicData) {
        this.graphicData = graphicData;
    }

    public void setColorTable(GroupedStyleElement colorTable) {
        this.colorTable = colorTable;
    }

    public void setTabStops(LongValueElement tabStops) {
        this.tabStops = tabStops;
    }

    public void setListLevels(IntValueElement4 listLevels) {
        this.listLevels = listLevels;
    }

    public void setParagraphProps(LongValueElement paragraphProps) {
        this.paragraphProps = paragraphProps;
    }

    public void setDocumentInfo(MathValueElement documentInfo) {
        this.documentInfo = documentInfo;
    }

}
