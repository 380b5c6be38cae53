/*
 * Element whose value comes from the val attribute in the WordprocessingML main namespace,
 * converted by ValueType.fromValue before the superclass sees the start tag. A missing attribute
 * leaves value null, and every child goes straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MainValElement
  extends XmlElement3
{
  public ValueType value;
  
  public MainValElement(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  @Override
  public void addChildElement(int paramInt1, int paramInt2, ChildElement3 paramElementNode)
  {
    super.addChildElement(paramInt1, paramInt2, paramElementNode);
  }
  
  public void setValue(ValueType value)
  {
    this.value = value;
  }
  
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes)
  {
    String str;
    // The lookup is by namespace URI and local name, so a val attribute without that namespace is
    // not read.
    if ((str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")) != null) {
      setValue(ValueType.fromValue(str));
    }
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
}
