/*
 * Container node for a sheet part. It routes each recognized child element to its own field,
 * chosen by namespace and local-name codes, and keeps the last child seen for each slot.
 */
package unnamed;

public class SettingsPart extends XmlElement3 {
    public SheetFormatNode sheetFormat;
    public SheetPropertiesElement sheetProperties;
    public ChartFormatNode chartFormat;
    public HeaderedList headeredList;
    public RelationshipIdElement2 relationshipId;
    public SheetProtection protection;
    public SheetPrintOptions printOptions;
    public PageMarginsElement pageMargins;
    public PageSetupElement2 pageSetup;
    public MarkupElement144 dataNode;
    public MarkupElement110 brush;
    public RelationshipIdElement4 primaryId;
    public RelationshipIdElement4 secondaryId;
    public ItemListElement18 itemList;
    public MarkupElement78 settingsNode;

    public SettingsPart(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    /**
     * Only namespace 28 is routed here. Each listed local name matches exactly one setter and
     * returns at once, so a matched child never reaches the base class. Unknown names, and other
     * namespaces, fall through to super.addChild. A repeated child replaces the earlier one rather
     * than accumulating. The cast follows the local name, so an operand of the wrong type under a
     * known name throws ClassCastException. Local names 1104 and 1105 share one element type but
     * fill separate fields, primaryId and secondaryId.
     */
    @Override
    public void addChild(int namespaceURI, int localName, ChildElement3 operand) {
        if (namespaceURI == 28) {
            switch (localName) {
                case 1347: {
                    this.setItemList((ItemListElement18)operand);
                    return;
                }
                case 595: {
                    this.setSettingsNode((MarkupElement78)operand);
                    return;
                }
                case 751: {
                    this.setRelationshipId((RelationshipIdElement2)operand);
                    return;
                }
                case 756: {
                    this.setChartFormat((ChartFormatNode)operand);
                    return;
                }
                case 824: {
                    this.setBrush((MarkupElement110)operand);
                    return;
                }
                case 981: {
                    this.setDataNode((MarkupElement144)operand);
                    return;
                }
                case 1104: {
                    this.setPrimaryId((RelationshipIdElement4)operand);
                    return;
                }
                case 1105: {
                    this.setSecondaryId((RelationshipIdElement4)operand);
                    return;
                }
                case 1381: {
                    this.setPageMargins((PageMarginsElement)operand);
                    return;
                }
                case 1683: {
                    this.setProtection((SheetProtection)operand);
                    return;
                }
                case 1465: {
                    this.setPrintOptions((SheetPrintOptions)operand);
                    return;
                }
                case 1383: {
                    this.setPageSetup((PageSetupElement2)operand);
                    return;
                }
                case 1677: {
                    this.setSheetFormat((SheetFormatNode)operand);
                    return;
                }
                case 1682: {
                    this.setSheetProperties((SheetPropertiesElement)operand);
                    return;
                }
                case 1685: {
                    this.setHeaderedList((HeaderedList)operand);
                    return;
                }
            }
        }
        super.addChild(namespaceURI, localName, operand);
    }

    public void setSheetFormat(SheetFormatNode sheetFormatNode) {
        this.sheetFormat = sheetFormatNode;
    }

    public void setSheetProperties(SheetPropertiesElement sheetPropertiesElement) {
        this.sheetProperties = sheetPropertiesElement;
    }

    public void setChartFormat(ChartFormatNode chartFormatNode) {
        this.chartFormat = chartFormatNode;
    }

    public void setHeaderedList(HeaderedList headeredList) {
        this.headeredList = headeredList;
    }

    public void setRelationshipId(RelationshipIdElement2 relationshipIdElement2) {
        this.relationshipId = relationshipIdElement2;
    }

    public void setProtection(SheetProtection sheetProtection) {
        this.protection = sheetProtection;
    }

    public void setPageSetup(PageSetupElement2 pageSetupElement2) {
        this.pageSetup = pageSetupElement2;
    }

    public void setDataNode(MarkupElement144 dataNode) {
        this.dataNode = dataNode;
    }

    public void setPrimaryId(RelationshipIdElement4 relationshipIdElement4) {
        this.primaryId = relationshipIdElement4;
    }

    public void setBrush(MarkupElement110 brush) {
        this.brush = brush;
    }

    public void setSecondaryId(RelationshipIdElement4 relationshipIdElement4) {
        this.secondaryId = relationshipIdElement4;
    }

    public void setItemList(ItemListElement18 itemListElement18) {
        this.itemList = itemListElement18;
    }

    public void setPageMargins(PageMarginsElement pageMarginsElement) {
        this.pageMargins = pageMarginsElement;
    }

    public void setPrintOptions(SheetPrintOptions sheetPrintOptions) {
        this.printOptions = sheetPrintOptions;
    }

    public void setSettingsNode(MarkupElement78 settingsNode) {
        this.settingsNode = settingsNode;
    }
}
