/*
 * Builds an ordered list of child elements plus two list-wide settings read from attributes.
 * startElement parses the hueDir and meth attributes before handing on to ElementBase. handleChild
 * appends the six recognised child kinds of namespace 0 to one shared list in arrival order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColorModifierList
extends ElementBase
{
  /**
   * Null until the first accepted child arrives, so readers must treat null as an empty list.
   */
  public List children;
  public RotationDirection hueDirection;
  public RepeatMode colorMethod;
  
  public ColorModifierList(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  public void addChild(ElementBase paramh)
  {
    if (this.children == null) {
      this.children = new ArrayList();
    }
    this.children.add(paramh);
  }
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChild)
  {
    // All six ids take the same path, so their distinct kinds are kept only by the element objects
    // themselves, not by separate lists.
    if (paramInt1 == 0) {
      switch (paramInt2)
      {
      case 1008: 
        addChild((ElementBase)paramChild);
        return;
      case 1479: 
        addChild((ElementBase)paramChild);
        return;
      case 1635: 
        addChild((ElementBase)paramChild);
        return;
      case 1637: 
        addChild((ElementBase)paramChild);
        return;
      case 1778: 
        addChild((ElementBase)paramChild);
        return;
      case 1847: 
        addChild((ElementBase)paramChild);
        return;
      }
    }
    super.attachChild(paramInt1, paramInt2, paramChild);
  }
  
  public void setHueDirection(RotationDirection paramParagraphContext)
  {
    this.hueDirection = paramParagraphContext;
  }
  
  public void setColorMethod(RepeatMode paramParagraphContext)
  {
    this.colorMethod = paramParagraphContext;
  }
  
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // An absent attribute leaves the matching field null, and a present one is converted through
    // the enum's fromString.
    String str = attributes.getValue("hueDir");
    if (str != null) {
      setHueDirection(RotationDirection.fromString(str));
    }
    str = attributes.getValue("meth");
    if (str != null) {
      setColorMethod(RepeatMode.fromString(str));
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
