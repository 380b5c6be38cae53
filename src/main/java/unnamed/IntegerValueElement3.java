package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds the integer val attribute.
 */
public class IntegerValueElement3 extends XmlElement3
{
  public Integer value;

  public IntegerValueElement3(int namespaceId, int localNameId)
  {
    super(namespaceId, localNameId);
  }

  @Override
  public void attachChild(int namespaceId, int localNameId, ChildElement3 item)
  {
    super.attachChild(namespaceId, localNameId, item);
  }

  public void setValue(Integer value)
  {
    this.value = value;
  }

  @Override
  public void startElement(String uri, String localName, String qname, Attributes attrs)
  {
    // An absent val leaves value unchanged, so it stays null by default.
    String val = attrs.getValue("val");
    if (val != null)
    {
      setValue(getInteger(val));
    }

    super.startElement(uri, localName, qname, attrs);
  }
}
