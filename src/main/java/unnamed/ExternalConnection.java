/*
 * Stores a connection element's parameters, connection and formula children, routed by namespace
 * and element codes, together with its connectionId and type attributes, which are parsed when the
 * element starts.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ExternalConnection extends ElementBase
{
  public SheetRefHandler parameters;
  
  public ExternalConnection(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement3)
  {
    // Only namespace 28 with element codes 2070, 550 or 824 is kept here. Everything else goes to
    // the base class.
    switch (paramInt1)
    {
    case 28: 
      switch (paramInt2)
      {
      case 2070: 
        setParameters((SheetRefHandler)paramChildElement3);
        return;
      case 550: 
        setConnection((AutoPageElement)paramChildElement3);
        return;
      case 824: 
        setFormula((Brush)paramChildElement3);
        return;
      }
      break;
    }
    super.attachChild(paramInt1, paramInt2, paramChildElement3);
  }
  
  public ReferenceType type;
  
  public void setType(ReferenceType paramReferenceType)
  {
    this.type = paramReferenceType;
  }
  
  public void setFormula(Brush paramBrush)
  {
    this.formula = paramBrush;
  }
  
  public void setParameters(SheetRefHandler paramSheetRefHandler)
  {
    this.parameters = paramSheetRefHandler;
  }
  
  public AutoPageElement connection;
  
  public void setConnection(AutoPageElement paramAutoPageElement)
  {
    this.connection = paramAutoPageElement;
  }
  
  /**
   * Filled from element code 824, which Relations and ConditionalRule also map to a Brush.
   */
  public Brush formula;
  public Long connectionId;
  public void setConnectionId(Long paramLong)
  {
    this.connectionId = paramLong;
  }
  
  @Override
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes)
  {
    String str = paramAttributes.getValue("connectionId");
    if (str != null) {
      // Stays null when the attribute is absent. Otherwise the text is converted by the base
      // class's getLong.
      setConnectionId(getLong(str));
    }
    str = paramAttributes.getValue("type");
    if (str != null) {
      // ReferenceType.fromValue decides how an unknown type string is handled.
      setType(ReferenceType.fromValue(str));
    }
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
}
