/*
 * Collects DiagramPoint (namespace 4, id 1484) and MarkupElement279 (namespace 28, id 1678) children
 * in arrival order and reads the optional count attribute; anything else goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class EntryListElement
extends ElementBase
{
  /**
   * Null until the first entry arrives, so having no entries and having no list look alike.
   */
  public List entries;
  public Long count;
  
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
    if (paramInt1 == 28 && paramInt2 == 1678) {
      addEntry((MarkupElement279)paramChild);
      return;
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

  public void addEntry(MarkupElement279 paramEntry)
  {
    if (this.entries == null) {
      this.entries = new ArrayList();
    }
    this.entries.add(paramEntry);
  }

  public void setCount(Long value)
  {
    this.count = value;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String value = attributes.getValue("count");
    if (value != null) {
      setCount(getLong(value));
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
