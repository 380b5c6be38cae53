/*
 * Collects DiagramPoint children in arrival order; only id 1484 in namespace 4 is kept here, and
 * anything else goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryListElement
extends ElementBase
{
  /**
   * Null until the first entry arrives, so having no entries and having no list look alike.
   */
  public List entries;
  
  public EntryListElement(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChild)
  {
    if (paramInt1 == 4) {
      switch (paramInt2)
      {
      case 1484: 
        addEntry((DiagramPoint)paramChild);
        return;
      }
    }
    super.attachChild(paramInt1, paramInt2, paramChild);
  }
  
  public void addEntry(DiagramPoint paramEntry)
  {
    if (this.entries == null) {
      this.entries = new ArrayList();
    }
    this.entries.add(paramEntry);
  }
}
