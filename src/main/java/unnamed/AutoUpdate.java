/*
 * Reads an optional updateAutomatic attribute and one kind of child element (namespace 24, id 824)
 * during SAX parsing. createChild builds a ListItemHolder for that pair, and attachChild casts a
 * child with the same pair to ListItemHolder and stores it, so the two switches must stay in step
 * or the cast fails. Any other namespace or id goes to the superclass in both methods.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AutoUpdate
  extends XmlElement3
{
  public ListItemHolder listItemHolder;
  public Boolean updateAutomatic;

  public AutoUpdate(int namespace, int elementId)
  {
    super(namespace, elementId);
  }

  public void setUpdateAutomatic(Boolean updateAutomatic)
  {
    this.updateAutomatic = updateAutomatic;
  }

  @Override
  public void attachChild(int namespace, int elementId, ChildElement3 child)
  {
    if (namespace == 24) {
      switch (elementId)
      {
      case 824:
        setListItemHolder((ListItemHolder)child);
        return;
      }
    }
    super.attachChild(namespace, elementId, child);
  }

  public void setListItemHolder(ListItemHolder listItemHolder)
  {
    this.listItemHolder = listItemHolder;
  }

  @Override
  public ChildElement3 createChild(int namespace, int elementId)
  {
    if (namespace == 24) {
      switch (elementId)
      {
      case 824:
        return new ListItemHolder(namespace, elementId);
      }
    }
    return super.createChild(namespace, elementId);
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String str = attributes.getValue("updateAutomatic");
    if (str != null) {
      // An absent attribute leaves updateAutomatic null rather than false, and the value is stored
      // before super.startElement runs.
      setUpdateAutomatic(BooleanParser.valueOf(str));
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
