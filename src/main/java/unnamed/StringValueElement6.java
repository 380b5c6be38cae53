package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds the val attribute taken from the WordprocessingML main namespace.
 */
public class StringValueElement6 extends XmlElement3
{
  public String value;

  public StringValueElement6(int namespaceId, int localNameId)
  {
    super(namespaceId, localNameId);
  }

  @Override
  public void attachChild(int namespaceId, int localNameId, ChildElement3 item)
  {
    super.attachChild(namespaceId, localNameId, item);
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  @Override
  public void startElement(String uri, String localName, String qname, Attributes attrs)
  {
    // Only the namespaced val is read; an unqualified val attribute is ignored.
    String val = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    if (val != null)
    {
      setValue(val);
    }

    super.startElement(uri, localName, qname, attrs);
  }
}
