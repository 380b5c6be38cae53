/*
 * Gathers children with namespace 28 and element 1013 into an ordered list; all other children
 * fall through to the base class.
 */
package unnamed;

import java.util.ArrayList;

public class ListElement12 extends XmlElement3
{

  public java.util.List entries;

  public ListElement12(int namespaceId, int elementId)
  {
    super(namespaceId, elementId);
  }

  @Override
  public void attachChild(int namespaceId, int elementId, ChildElement3 child)
  {
    if (namespaceId == 28)
    {
      switch (elementId)
      {
        case 1013:
          // The cast requires this child to be a ShareElement.
          addEntry((ShareElement)child);
          break;
        default:
          super.attachChild(namespaceId, elementId, child);
      }
    }
    else
    {
      super.attachChild(namespaceId, elementId, child);
    }
  }

  public void addEntry(ShareElement entry)
  {
    // The list is created lazily, so entries stays null until the first matching child arrives.
    if (this.entries == null)
    {
      this.entries = new ArrayList();
    }
    this.entries.add(entry);
  }
}
