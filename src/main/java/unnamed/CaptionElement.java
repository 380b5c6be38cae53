/*
 * Collects sheet-protection children into a list that is created on first use, while parsing. Any
 * child other than namespace 28, tag 1475 goes to the inherited attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CaptionElement extends XmlElement3
{
  /**
   * Stays null until the first protection arrives, then holds them in arrival order, duplicates
   * included.
   */
  public List protections;

  public CaptionElement(int namespace, int tag)
  {
    super(namespace, tag);
  }

  @Override
  public void attachChild(int namespace, int tag, ChildElement3 child)
  {
    switch (namespace)
    {
    default:
      break;
    case 28:
      switch (tag)
      {
      default:
        break;
      case 1475:
        addProtection((SheetProtection2)child);
        return;
      }
    }
    super.attachChild(namespace, tag, child);
  }

  public void addProtection(SheetProtection2 protection)
  {
    if (this.protections == null)
    {
      this.protections = new ArrayList();
    }
    this.protections.add(protection);
  }
}
