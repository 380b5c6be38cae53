/*
 * On each start tag, parses the plain val attribute through parseShortObject into shortValue, then
 * continues with the base element handling; a missing attribute leaves shortValue unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShortValueHandler extends XmlElement3
{
  public Short shortValue;

  public ShortValueHandler(int i, int j)
  {
    super(i, j);
  }

  @Override
  public void attachChild(int i, int j, ChildElement3 childcontext)
  {
    super.attachChild(i, j, childcontext);
  }

  public void setShortValue(Short short1)
  {
    shortValue = short1;
  }

  @Override
  public void startElement(String s, String s1, String s2, Attributes attributes)
  {
    String s3 = attributes.getValue("val");
    if(s3 != null)
      setShortValue(parseShortObject(s3));
    super.startElement(s, s1, s2, attributes);
  }
}
