package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds the id and idx attributes as longs.
 */
public class IdIndexElement extends XmlElement3
{
  public long id;
  public long index;

  public IdIndexElement(int namespaceId, int localNameId)
  {
    super(namespaceId, localNameId);
  }

  @Override
  public void handleChild(int namespaceId, int localNameId, ChildElement3 item)
  {
    super.handleChild(namespaceId, localNameId, item);
  }

  public void setIndex(long value)
  {
    this.index = value;
  }

  public void setId(long value)
  {
    this.id = value;
  }

  @Override
  public void startElement(String uri, String localName, String qname, Attributes attrs)
  {
    // Long.parseLong throws on non-numeric text; absent attributes leave the fields at 0.
    String val = attrs.getValue("id");
    if (val != null)
    {
      setId(Long.parseLong(val));
    }

    val = attrs.getValue("idx");
    if (val != null)
    {
      setIndex(Long.parseLong(val));
    }

    super.startElement(uri, localName, qname, attrs);
  }
}
