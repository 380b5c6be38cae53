/*
 * Records a latent-styles element: its default attributes, read in the wordprocessingml namespace,
 * and the list of exception children that override those defaults one style at a time.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class LatentStylesDefinition extends ElementBase
{
  /**
   * Null until the first exception child arrives, and then added to in document order.
   */
  public List exceptions;
  
  public LatentStylesDefinition(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  public BigInteger count;
  
  public void setCount(BigInteger paramBigInteger)
  {
    this.count = paramBigInteger;
  }
  
  public BigInteger defUiPriority;
  
  public void setDefUiPriority(BigInteger paramBigInteger)
  {
    this.defUiPriority = paramBigInteger;
  }
  
  @Override
  public void attachChild(int namespaceId, int nameId, ChildElement3 paramChildElement3)
  {
    switch (namespaceId)
    {
    // Only element code 1153 in namespace 35 is collected as an exception. Any other child goes to
    // the base class.
    case 35: 
      switch (nameId)
      {
      case 1153: 
        addException((MarkupElement502)paramChildElement3);
        return;
      }
      break;
    }
    super.attachChild(namespaceId, nameId, paramChildElement3);
  }
  
  public void addException(MarkupElement502 paramLatentException)
  {
    if (this.exceptions == null) {
      this.exceptions = new ArrayList();
    }
    this.exceptions.add(paramLatentException);
  }
  
  @Override
  public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes)
  {
    // Attributes are looked up by namespace URI and local name, so an attribute with the same name
    // but no namespace is ignored. Each one is set only when present, so the absent ones stay
    // null.
    String str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "count");
    if (str != null) {
      // Both count and defUIPriority are parsed with parseBigInteger, so values of any size are
      // kept.
      setCount(parseBigInteger(str));
    }
    str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "defLockedState");
    if (str != null) {
      // The four default flags are kept as OptionalBoolean objects built from the raw attribute
      // text.
      setDefLockedState(new OptionalBoolean(str));
    }
    str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "defQFormat");
    if (str != null) {
      setDefQFormat(new OptionalBoolean(str));
    }
    str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "defSemiHidden");
    if (str != null) {
      setDefSemiHidden(new OptionalBoolean(str));
    }
    // The attribute is spelled "defUIPriority", with a capital UI, while the field is
    // defUiPriority.
    str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "defUIPriority");
    if (str != null) {
      setDefUiPriority(parseBigInteger(str));
    }
    str = paramAttributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "defUnhideWhenUsed");
    if (str != null) {
      setDefUnhideWhenUsed(new OptionalBoolean(str));
    }
    // The base class sees the element start only after all attributes have been stored.
    super.startElement(paramString1, paramString2, paramString3, paramAttributes);
  }
  
  public OptionalBoolean defLockedState;
  
  public void setDefLockedState(OptionalBoolean paramOptionalBoolean)
  {
    this.defLockedState = paramOptionalBoolean;
  }
  
  public OptionalBoolean defQFormat;
  
  public void setDefQFormat(OptionalBoolean paramOptionalBoolean)
  {
    this.defQFormat = paramOptionalBoolean;
  }
  
  public OptionalBoolean defSemiHidden;
  
  public void setDefSemiHidden(OptionalBoolean paramOptionalBoolean)
  {
    this.defSemiHidden = paramOptionalBoolean;
  }
  
  public OptionalBoolean defUnhideWhenUsed;
  
  public void setDefUnhideWhenUsed(OptionalBoolean paramOptionalBoolean)
  {
    this.defUnhideWhenUsed = paramOptionalBoolean;
  }
}
