/*
 * Keeps a rule's formula and formatting children, which are routed by namespace and element codes,
 * along with its action and dxfId attributes, which are parsed when the element starts.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConditionalRule extends ElementBase
{
  public MarkupElement211 formatStyle;
  
  public ConditionalRule(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  /**
   * Filled only from the "action" attribute; addChild never sets it.
   */
  public ToolKind action;
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement3)
  {
    switch (paramInt1)
    {
    case 28: 
      switch (paramInt2)
      {
      case 824: 
        setFormula((Brush)paramChildElement3);
        return;
      case 1424: 
        setFormatStyle((MarkupElement211)paramChildElement3);
        return;
      }
      break;
    }
    super.attachChild(paramInt1, paramInt2, paramChildElement3);
  }
  
  public void setAction(ToolKind paramAction)
  {
    this.action = paramAction;
  }
  
  public Brush formula;
  
  public void setFormula(Brush paramBrush)
  {
    this.formula = paramBrush;
  }
  
  public void setFormatStyle(MarkupElement211 paramExtensionList)
  {
    this.formatStyle = paramExtensionList;
  }
  
  public Long dxfId;
  
  public void setDxfId(Long paramLong)
  {
    this.dxfId = paramLong;
  }
  
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String str = attributes.getValue("action");
    if (str != null) {
      // ToolKind.fromValue decides how an unknown action string is handled, and nothing here catches
      // what it throws.
      setAction(ToolKind.fromValue(str));
    }
    str = attributes.getValue("dxfId");
    if (str != null) {
      // The text is converted through getLong from the base class. The field stays null when the
      // attribute is missing.
      setDxfId(getLong(str));
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
