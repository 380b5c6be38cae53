/*
 * Holds a count attribute and a list of break entries from a SAX parse. Children with id 1435 in
 * namespace 28 are appended in arrival order, and all others go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RowBreaksElement extends XmlElement3
{
  public RowBreaksElement(int ns, int elementId)
  {
    super(ns, elementId);
  }
  public List rowBreaks;
  public Long count;
  @Override
  public void attachChild(int ns, int elementId, ChildElement3 child)
  {
    if(ns==28)
      switch(elementId)
      {
        case 1435 : addRowBreak((PivotFieldElement)child); return;
      }
    super.attachChild(ns, elementId, child);
  }
  public void setCount(Long value)
  {
    this.count = value;
  }
  public void addRowBreak(PivotFieldElement element)
  {
    // Created on first use, so the list is null for an element with no break children; nothing
    // here compares its size with count.
    if(rowBreaks==null) rowBreaks = new ArrayList();
    rowBreaks.add(element);
  }
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
  {
    {
      String value = attrs.getValue("count");
      if (value != null) setCount(getLong(value));
    }
    super.startElement(uri, localName, qName, attrs);
  }
}
