/*
 * Stores up to four parsed children, chosen by code pair. Under group code 1, the codes 0x03D5,
 * 0x0451, 0x0565 and 0x0567 fill the tableStyle, relationshipId, pageMargins and pageSetup fields.
 * Each setter overwrites, so a repeated child keeps only the last one; other pairs go to
 * ElementBase.addChild.
 */
package unnamed;

public class TableStyleHolder extends ElementBase {

    public TableStyle tableStyle;
    public PageMargins2 pageMargins;
    public PageSetup pageSetup;
    public RelationshipIdElement5 relationshipId;

    public TableStyleHolder(int a, int b) {
        super(a, b);
    }

    @Override
    public void attachChild(int a, int b, ChildElement3 childElement) {
        // Only group 1 is matched here, so a child in another group with the same second code
        // still falls through to the superclass.
        if (a == 1) {
            switch (b) {
                case 0x03D5:
                    setTableStyle((TableStyle) childElement);
                    return;
                case 0x0451:
                    setRelationshipId((RelationshipIdElement5) childElement);
                    return;
                case 0x0565:
                    setPageMargins((PageMargins2) childElement);
                    return;
                case 0x0567:
                    setPageSetup((PageSetup) childElement);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(a, b, childElement);
    }


    public void setTableStyle(TableStyle tableStyle) {
        this.tableStyle = tableStyle;
    }

    public void setPageMargins(PageMargins2 pageMargins) {
        this.pageMargins = pageMargins;
    }

    public void setPageSetup(PageSetup pageSetup) {
        this.pageSetup = pageSetup;
    }

    public void setRelationshipId(RelationshipIdElement5 relationshipId) {
        this.relationshipId = relationshipId;
    }

}
