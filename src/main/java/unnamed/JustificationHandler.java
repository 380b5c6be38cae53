/*
 * Reads the wordprocessingml val attribute when the element starts and stores it as a
 * SeparatorStyle; child attachment is left entirely to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class JustificationHandler extends XmlElement3
{
  public SeparatorStyle justification;

  public JustificationHandler(int name, int element)
  {
    super(name, element);
  }

  @Override
  public void attachChild(int name, int element, ChildElement3 content)
  {
    super.attachChild(name, element, content);
  }

  public void setJustification(SeparatorStyle justification)
  {
    this.justification = justification;
  }

  @Override
  public void startElement(String name, String localName, String string, Attributes attribute)
  {
    String validation = attribute.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");

    // fromValue is only called when val is present, so an element without it leaves justification
    // unchanged, null until set.
    if (validation != null)
    {
      setJustification(SeparatorStyle.fromValue(validation));
    }
    super.startElement(name, localName, string, attribute);
  }
}
