/*
 * XML element that creates and collects picture children of namespace 35, type 1533, into a lazily
 * created list. Every other child goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryContainerElement2 extends XmlElement3 {
  public List entries;
  
  public EntryContainerElement2(int nsid, int type) {
    super(nsid, type);
  }

  @Override
  public void attachChild(int nsid, int type, ChildElement3 me) {
    switch(nsid) {
    case 35:
      switch(type) {
      case 1533:
        this.addEntry((PictureElement)me);
        // Returning here keeps the superclass from also receiving the picture.
        return;
      default:
        break;
      }
    default:
      break;
    }
    super.attachChild(nsid, type, me);
  }

  public void addEntry(PictureElement entry) {
    // entries stays null until the first picture arrives, so readers must treat null as empty.
    if(entries == null) {
      entries = new ArrayList();
    }
    entries.add(entry);
  }

  @Override
  public ChildElement3 createChild(int nsid, int type) {
    switch(nsid) {
    case 35:
      switch(type) {
      case 1533:
        return new PictureElement(nsid, type);
      default:
        break;
      }
    default:
      break;
    }
    return super.createChild(nsid, type);
  }
}
