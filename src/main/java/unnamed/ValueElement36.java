/*
 * Element whose value comes from a val attribute, converted by ChartGrouping.fromValue before the
 * superclass sees the start tag. A missing attribute leaves value null, and every child goes
 * straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement36
  extends XmlElement3
{
  public ChartGrouping value;
  
  public ValueElement36(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  @Override
  public void addChildElement(int paramInt1, int paramInt2, ChildElement3 paramElementNode)
  {
    super.addChildElement(paramInt1, paramInt2, paramElementNode);
  }
  
  public void setValue(ChartGrouping value)
  {
    this.value = value;
  }
  
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes)
  {
    String str;
    // Looks up val by its plain qualified name, with no namespace, so a prefixed attribute such as
    // c:val is not matched.
    if ((str = paramAttributes.getValue("val")) != null) {
      setValue(ChartGrouping.fromValue(str));
    }
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
}
