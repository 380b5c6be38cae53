/*
 * Handles an element that carries DDE service and topic attributes and keeps one kind of child as
 * its link. startElement copies the attributes before delegating to ElementBase. readChild keeps
 * the child reported at depth 28 with tag 648 and passes every other child to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DdeHandler extends ElementBase
{
  public RecordList3 link;

  public String service;

  public String topic;

  public DdeHandler(int depth, int indent)
  {
    super(depth, indent);
  }


  @Override
  public void readChild(int depth, int tagId, ChildElement3 container)
  {
    if (depth == 28)
      switch (tagId)
      {
        case 648:
          // The container must be a RecordList3 or the cast throws. The matched child is not
          // forwarded to the superclass.
          setLink((RecordList3) container);
          return;
      }

    super.readChild(depth, tagId, container);
  }

  public void setLink(RecordList3 link)
  {
    this.link = link;
  }

  public void setService(String service)
  {
    this.service = service;
  }

  public void setTopic(String topic)
  {
    this.topic = topic;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String var;

    var = attributes.getValue("ddeService");
    // A missing attribute leaves the earlier service or topic value unchanged.
    if (var != null)
      setService(var);
    var = attributes.getValue("ddeTopic");
    if (var != null)
      setTopic(var);
    super.startElement(uri, localName, qName, attributes);
  }
}
