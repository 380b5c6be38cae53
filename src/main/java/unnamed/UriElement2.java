/*
 * Parses an XML element that records an optional uri attribute and collects its child nodes,
 * reading the attribute before the inherited start handling runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class UriElement2
  extends XmlElement3
{
  public Object payload;
  /**
   * Stays null until the first child is added.
   */
  public List children;
  public String uri;
  
  public UriElement2(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  /**
   * Each child replaces the payload, so the payload is the last child; children keeps them all in
   * order.
   */
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramXmlNode)
  {
    setPayload(paramXmlNode);
    addChild(paramXmlNode);
  }

  public void addChild(Object o)
  {
    if (this.children == null) {
      this.children = new ArrayList();
    }
    this.children.add(o);
  }
  
  public void setPayload(Object paramObject)
  {
    this.payload = paramObject;
  }
  
  @Override
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes)
  {
    // Only the unqualified uri attribute is read; when it is absent, any earlier value is kept.
    String str = paramAttributes.getValue("uri");
    if (str != null) {
      setUri(str);
    }
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
  
  public void setUri(String paramString)
  {
    this.uri = paramString;
  }
}
