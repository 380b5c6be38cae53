/*
 * Holds the child elements of one worksheet-level element in namespace 28, one field per child
 * kind. The parser hands each finished child to attachChild, which picks a setter by element id
 * and casts the content to that setter's type. Ids or namespaces not listed go to XmlElement3.
 * Fields stay null until their child arrives, and a repeated child replaces the earlier one.
 */
package unnamed;

public class WorksheetChildren extends XmlElement3
{
  /**
   * Set from element id 595; each field below is filled by exactly one id in attachChild.
   */
  public MarkupElement78 dataPart;
  public FontCollectionRecord stylesPart;
  public MarkupElement278 sharedStrings;
  public MarkupElement283 themePart;
  public AdvancedProtection calcChain;
  public TypeDispatcher tablePart;
  public RelIdElement2 commentsPart;
  public FrameAttributes hyperlinks;
  public PageSetupElement2 pageSetup;
  /**
   * printOptions and printTitles share one type; only the element id, 1104 or 1105, decides which
   * field gets the child.
   */
  public RelationshipIdElement2 printOptions;
  public RelationshipIdElement2 printTitles;

  public PrintSetupElement headerFooter;
  public MarkupElement201 rowBreaks;
  public SheetPrintOptions colBreaks;
  public ItemListElement18 sheetView;

  public WorksheetChildren(int name, int element)
  {
    super(name, element);
  }

  @Override
  public void attachChild(int name, int element, ChildElement3 content)
  {
    // Only namespace 28 is dispatched by element id; every other namespace goes straight to the
    // superclass.
    switch (name)
    {
      case 28:
        switch (element)
        {
          case 595:
            // Each cast expects the object built for this id to have the setter's type; otherwise
            // ClassCastException is thrown here before any field changes.
            setDataPart((MarkupElement78)content);
            break;
          case 1347:
            setStylesPart((FontCollectionRecord)content);
            break;
          case 1677:
            setSharedStrings((MarkupElement278)content);
            break;
          case 1682:
            setThemePart((MarkupElement283)content);
            break;
          case 1683:
            setCalcChain((AdvancedProtection)content);
            break;
          case 1685:
            setTablePart((TypeDispatcher)content);
            break;
          case 751:
            setCommentsPart((RelIdElement2)content);
            break;
          case 756:
            setHyperlinks((FrameAttributes)content);
            break;
          case 981:
            setPageSetup((PageSetupElement2)content);
            break;
          case 1104:
            setPrintOptions((RelationshipIdElement2)content);
            break;
          case 1105:
            setPrintTitles((RelationshipIdElement2)content);
            break;
          case 1383:
            setHeaderFooter((PrintSetupElement)content);
            break;
          case 1381:
            setRowBreaks((MarkupElement201)content);
            break;
          case 1465:
            setColBreaks((SheetPrintOptions)content);
            break;
          case 824:
            setSheetView((ItemListElement18)content);
            break;
          // Unlisted ids in namespace 28 fall back to the superclass just as other namespaces do.
          default:
            super.attachChild(name, element, content);
            break;
        }
        break;
      default:
        super.attachChild(name, element, content);
    }
  }

  public void setSharedStrings(MarkupElement278 sharedStrings)
  {
    this.sharedStrings = sharedStrings;
  }

  public void setThemePart(MarkupElement283 themePart)
  {
    this.themePart = themePart;
  }

  /**
   * Receives the id 756 child; plain assignment, so a null argument clears the field.
   */
  public void setHyperlinks(FrameAttributes navRefs)
  {
    this.hyperlinks = navRefs;
  }

  public void setTablePart(TypeDispatcher tableParts)
  {
    this.tablePart = tableParts;
  }

  public void setCalcChain(AdvancedProtection calcChain)
  {
    this.calcChain = calcChain;
  }

  public void setCommentsPart(RelIdElement2 legacyDrawingHF)
  {
    this.commentsPart = legacyDrawingHF;
  }

  public void setHeaderFooter(PrintSetupElement headerFooter)
  {
    this.headerFooter = headerFooter;
  }

  public void setPageSetup(PageSetupElement2 pageSetup)
  {
    this.pageSetup = pageSetup;
  }

  public void setPrintOptions(RelationshipIdElement2 printOptions)
  {
    this.printOptions = printOptions;
  }

  public void setPrintTitles(RelationshipIdElement2 legacyDrawing)
  {
    this.printTitles = legacyDrawing;
  }

  public void setSheetView(ItemListElement18 sheetView)
  {
    this.sheetView = sheetView;
  }

  public void setColBreaks(SheetPrintOptions colBreaks)
  {
    this.colBreaks = colBreaks;
  }

  public void setDataPart(MarkupElement78 data)
  {
    this.dataPart = data;
  }

  public void setStylesPart(FontCollectionRecord styles)
  {
    this.stylesPart = styles;
  }

  /**
   * Called for element id 1381; id 1465 sets colBreaks instead.
   */
  public void setRowBreaks(MarkupElement201 rowBreaks)
  {
    this.rowBreaks = rowBreaks;
  }
}
