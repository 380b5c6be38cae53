/*
 * Gathers FontElement children into a list: attachChild appends children in namespace 35 with
 * element id 882 and passes all others to ElementBase. The list is created on the first font, so
 * fonts is null when none arrive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontListElement
  extends ElementBase
{
  public List fonts;

  public FontListElement(int namespace, int elementType)
  {
    super(namespace, elementType);
  }

  public void addFont(FontElement font)
  {
    if (this.fonts == null)
    {
      this.fonts = new ArrayList();
    }
    this.fonts.add(font);
  }

  @Override
  public void attachChild(int namespaceId, int nameId, ChildElement3 child)
  {
    if (namespaceId == 35)
    {
      switch (nameId)
      {
        case 882:
          this.addFont((FontElement)child);
          return;
      }

    }
    super.attachChild(namespaceId, nameId, child);
  }
}
