/*
 * Collects the child elements of one parsed element into public fields, with one field for each
 * kind of child. When the parser hands over a child, addChild picks the field from the pair of
 * namespace and element codes, casts the child to that field's type and stores it through the
 * matching setter. Any pair that is not listed goes to ElementBase. createChild builds objects
 * itself for only five of those codes and leaves all other codes to the base class, so the
 * remaining fields receive children built there. Every setter overwrites the field, so when a
 * child repeats, only the last one is kept.
 */
package unnamed;

public class Relations extends ElementBase
{
  public MarkupElement110 formula;
  
  public EntryListElement3 range;
  
  public TableBlock paragraph;
  
  public PageMarginsElement lineStyle;
  
  public MarkupElement210 nameRange;
  
  public Marker marker;
  
  public Frame frame;
  
  public EncryptionInfo pattern;
  
  public MarkupElement283 outline;
  
  public ChartFormatNode header;
  
  public RelationshipIdElement2 group;
  
  public Relations(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement3)
  {
    // The outer switch selects the namespace code and the inner switch selects the element code.
    // Each match returns at once, so a handled child never reaches the base class.
    switch (paramInt1)
    {
    case 28: 
      switch (paramInt2)
      {
      case 595: 
        setFrame((Frame)paramChildElement3);
        return;
      case 756: 
        setHeader((ChartFormatNode)paramChildElement3);
        return;
      case 824: 
        setFormula((MarkupElement110)paramChildElement3);
        return;
      // Codes 1105 and 1104 both carry a RelationshipIdElement4, and only the element code decides
      // whether it lands in rightBorder or leftBorder.
      case 1105: 
        setRightBorder((RelationshipIdElement4)paramChildElement3);
        return;
      case 1104: 
        setLeftBorder((RelationshipIdElement4)paramChildElement3);
        return;
      case 1381: 
        setLineStyle((PageMarginsElement)paramChildElement3);
        return;
      case 1383: 
        setMarker((Marker)paramChildElement3);
        return;
      case 1417: 
        setNameRange((MarkupElement210)paramChildElement3);
        return;
      case 1682: 
        setOutline((MarkupElement283)paramChildElement3);
        return;
      case 1683: 
        setPattern((EncryptionInfo)paramChildElement3);
        return;
      case 1685: 
        setParagraph((TableBlock)paramChildElement3);
        return;
      case 2052: 
        setRange((EntryListElement3)paramChildElement3);
        return;
      case 981: 
        setItem((MarkupElement144)paramChildElement3);
        return;
      case 751: 
        setGroup((RelationshipIdElement2)paramChildElement3);
        return;
      }
      // An element code in namespace 28 that is not listed breaks out here and is passed on to the
      // base class, just like any other namespace.
      break;
    }
    super.attachChild(paramInt1, paramInt2, paramChildElement3);
  }
  
  public void setParagraph(TableBlock paramTableBlock)
  {
    this.paragraph = paramTableBlock;
  }
  
  public void setFrame(Frame paramFrame)
  {
    this.frame = paramFrame;
  }
  
  public void setPattern(EncryptionInfo paramEncryptionInfo)
  {
    this.pattern = paramEncryptionInfo;
  }
  
  public void setHeader(ChartFormatNode paramChartFormatNode)
  {
    this.header = paramChartFormatNode;
  }
  
  public void setGroup(RelationshipIdElement2 paramRelationshipIdElement2)
  {
    this.group = paramRelationshipIdElement2;
  }
  
  public void setOutline(MarkupElement283 paramOutline)
  {
    this.outline = paramOutline;
  }
  
  public void setItem(MarkupElement144 paramItem)
  {
    this.item = paramItem;
  }
  
  /**
   * Declared among the setters rather than with the other fields; it is filled only by element
   * code 981.
   */
  public MarkupElement144 item;
  public RelationshipIdElement4 leftBorder;
  public void setLeftBorder(RelationshipIdElement4 paramRelationshipIdElement4)
  {
    this.leftBorder = paramRelationshipIdElement4;
  }
  
  public void setFormula(MarkupElement110 paramBrush)
  {
    this.formula = paramBrush;
  }
  
  public void setRange(EntryListElement3 paramEntryListElement3)
  {
    this.range = paramEntryListElement3;
  }
  
  public void setNameRange(MarkupElement210 paramNameRange)
  {
    this.nameRange = paramNameRange;
  }
  
  public void setMarker(Marker paramMarker)
  {
    this.marker = paramMarker;
  }
  
  public void setLineStyle(PageMarginsElement paramPageMarginsElement)
  {
    this.lineStyle = paramPageMarginsElement;
  }
  
  @Override
  public ChildElement3 createChild(int paramInt1, int paramInt2)
  {
    // Only these five codes are built here, using the same namespace and element codes as the
    // constructor arguments. Children for the other codes that addChild accepts must come from the
    // base class.
    switch (paramInt1)
    {
    case 28: 
      switch (paramInt2)
      {
      case 1685: 
        return new TableBlock(paramInt1, paramInt2);
      case 1683: 
        return new EncryptionInfo(paramInt1, paramInt2);
      case 1383: 
        return new Marker(paramInt1, paramInt2);
      case 595: 
        return new Frame(paramInt1, paramInt2);
      case 1682: 
        return new MarkupElement283(paramInt1, paramInt2);
      }
      break;
    }
    return super.createChild(paramInt1, paramInt2);
  }
  
  public RelationshipIdElement4 rightBorder;
  public void setRightBorder(RelationshipIdElement4 paramRelationshipIdElement4)
  {
    this.rightBorder = paramRelationshipIdElement4;
  }
}
