/*
 * An element that copies the plain lang and val attributes of its start tag into string fields. It
 * then hands the tag to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LanguageValueElement extends ElementBase {
  public String language;
  
  public String value;
  
  public LanguageValueElement(int paramInt1, int paramInt2) {
    super(paramInt1, paramInt2);
  }
  
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement) {
    super.attachChild(paramInt1, paramInt2, paramChildElement);
  }
  
  public void setValue(String paramString) {
    this.value = paramString;
  }
  
  public void setLang(String paramString) {
    this.language = paramString;
  }
  
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes) {
    String str;
    // Each attribute is checked on its own, so a tag with only val leaves language unchanged.
    if ((str = paramAttributes.getValue("lang")) != null)
      setLang(str); 
    if ((str = paramAttributes.getValue("val")) != null)
      setValue(str); 
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
}
