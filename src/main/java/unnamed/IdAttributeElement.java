/*
 * An element that keeps the relationships-namespace id attribute in a public field and then lets
 * ElementBase handle the rest of the start tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IdAttributeElement extends ElementBase {

  public String id;
  
  public IdAttributeElement(int paramInt1, int paramInt2) {
    super(paramInt1, paramInt2);
  }
  
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement) {
    super.attachChild(paramInt1, paramInt2, paramChildElement);
  }
  
  public void setId(String paramString) {
    this.id = paramString;
  }
  
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes) {
    // Only the namespaced id is read; a plain "id" attribute is ignored, and when it is absent the
    // field keeps its earlier value.
    String str = paramAttributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
    if (str != null)
      setId(str); 
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
}
