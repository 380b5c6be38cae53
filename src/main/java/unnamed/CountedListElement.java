/*
 * Collects list entries and a numeric "count" attribute for one parsed element. startElement reads
 * the count before handing off to the base class; attachChild keeps the entries arriving under
 * namespace 28 with id 1209 or 1188 and passes everything else up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListElement extends ElementBase
{
  public Long count;
  public List items;

  public CountedListElement(int major, int minor)
  {
    super(major, minor);
  }

  @Override
  public void attachChild(int major, int minor, ChildElement3 element)
  {
    switch (major)
    {
      default:
        break;

      // Only major 28 minor 1209 is collected, cast to CountedItem; everything else goes to the
      // base handler.
      case 28:
        switch (minor)
        {
          default:
            break;

          case 1209:
            addItem((CountedItem)element);
            return;
          case 1188:
            addItem((MarkupElement164)element);
            return;
        }
        break;
    }
    super.attachChild(major, minor, element);
  }

  public void addItem(CountedItem newItem)
  {
    if (items == null)
    {
      items = new ArrayList();
    }
    // items stays null until the first item arrives.
    items.add(newItem);
  }

  public void addItem(MarkupElement164 newItem)
  {
    if (items == null)
    {
      items = new ArrayList();
    }
    items.add(newItem);
  }

  public void setCount(Long newCount)
  {
    count = newCount;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // When the attribute is absent, count keeps its previous value, null for a new element.
    String value = attributes.getValue("count");
    if (value != null)
      setCount(getLong(value));
    super.startElement(uri, localName, qName, attributes);
  }
}
