/*
 * Parses a VML shape element, turning its namespaced ext attribute and its plain type attribute
 * into enum values before the inherited start handling runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VmlElement2
  extends XmlElement3
{
  public AccessMode extension;
  public VmlShapeType shapeType;
  
  public VmlElement2(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramXmlNode)
  {
    // Adds no handling of its own beyond the superclass.
    super.attachChild(paramInt1, paramInt2, paramXmlNode);
  }
  
  public void setExtension(AccessMode paramAccessMode)
  {
    this.extension = paramAccessMode;
  }
  
  public void setShapeType(VmlShapeType paramVmlShapeType)
  {
    this.shapeType = paramVmlShapeType;
  }
  
  @Override
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes)
  {
    // ext is read only in the VML namespace; an absent attribute leaves the field unchanged.
    String str = paramAttributes.getValue("urn:schemas-microsoft-com:vml", "ext");
    if (str != null) {
      setExtension(AccessMode.fromValue(str));
    }
    str = paramAttributes.getValue("type");
    if (str != null) {
      setShapeType(VmlShapeType.fromValue(str));
    }
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
}
