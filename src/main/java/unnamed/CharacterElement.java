/*
 * Holds the value of an element's unqualified "char" attribute, captured before the base class
 * handles the start tag; children are left to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CharacterElement extends ElementBase
{
  public String character;

  public CharacterElement(int major, int minor)
  {
    super(major, minor);
  }

  public void setCharacter(String newCharacter)
  {
    character = newCharacter;
  }

  @Override
  public void attachChild(int major, int minor, ChildElement3 element)
  {
    super.attachChild(major, minor, element);
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // A missing attribute leaves character unchanged, which is null unless set earlier.
    String chars = attributes.getValue("char");
    if (chars != null)
    {
      setCharacter(chars);
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
