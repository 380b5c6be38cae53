/*
 * Holds a parsed XML element. Its optional count and level attributes are read as longs when
 * startElement runs, and children bound under id 28 at index 1215 are collected into a list that
 * is created on first use. bindChild passes every other child to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedItemList extends XmlElement3 {
  public Long count;
  public Long level;
  public List items;
  
  public CountedItemList(int id, int index) {
    super(id, index);
  }

  @Override
  public void bindChild(int id, int index, ChildElement3 element) {
    switch (id) {
    case 28:
      switch (index) {
      case 1215:
        addItem((MarkupElement170)element);
        return;
      }
    }
    super.bindChild(id, index, element);
  }

  public void setCount(Long count) {
    this.count = count;
  }

  public void addItem(MarkupElement170 item) {
    // The list stays null until the first item arrives, so readers must treat null as no items.
    if (items == null) items = new ArrayList();
    items.add(item);
  }

  public void setLevel(Long level) {
    this.level = level;
  }

  @Override
  public void startElement(String uri, String localName, String qname, Attributes atts) {
    String value = atts.getValue("count");
    if (value!=null) {
      setCount(getLong(value));
    }
    value = atts.getValue("level");
    if (value!=null) {
      setLevel(getLong(value));
    }
    super.startElement(uri, localName, qname, atts);
  }
}
