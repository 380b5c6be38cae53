/*
 * Captures the relationships-namespace id attribute of an element as a string at startElement
 * time; children are handled by XmlElement3 unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationIdHandler extends XmlElement3
{
  public String id;

  public RelationIdHandler(int name, int element)
  {
    super(name, element);
  }

  @Override
  public void attachChild(int name, int element, ChildElement3 content)
  {
    super.attachChild(name, element, content);
  }

  public void setId(String id)
  {
    this.id = id;
  }

  @Override
  public void startElement(String name, String localName, String string, Attributes attribute)
  {
    String idAttr = attribute.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
    // Without the attribute, id keeps its previous value, null if never set; superclass processing
    // follows either way.
    if (idAttr != null)
    {
      setId(idAttr);
    }
    super.startElement(name, localName, string, attribute);
  }
}
