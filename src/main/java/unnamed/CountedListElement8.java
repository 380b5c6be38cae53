/*
 * Element handler that reads an optional count attribute and collects ConditionalRule children
 * into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListElement8 extends ElementBase {
  public List items;

  public Long count;

  public CountedListElement8(int ns, int tag) {
    super(ns, tag);
  }

  @Override
  public void attachChild(int ns, int tag, ChildElement3 elem) {
    switch (ns) {
    case 28: {
      switch (tag) {
      case 897: {
        addItem((ConditionalRule)elem);
        return;
      }
      }
      break;
    }
    }
    super.attachChild(ns, tag, elem);
  }

  @Override
  public void startElement(String ns, String loc, String name, Attributes att) {
    String tv = att.getValue("count");
    // The count is stored as given and is never checked against how many items arrive.
    if (tv != null)
      setCount(getLong(tv));
    super.startElement(ns, loc, name, att);
  }

  public void setCount(Long count) {
    this.count = count;
  }

  public void addItem(ConditionalRule item) {
    // items stays null until the first rule is added, so an element with no rules leaves it null
    // rather than empty.
    if (this.items == null)
      this.items = new ArrayList<ConditionalRule>();
    this.items.add(item);
  }
}
