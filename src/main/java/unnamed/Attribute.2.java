package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;

public class Attribute
{
  public String namespaceUri;
  public String name;
  public String value;

  public Attribute(String namespaceUri, String name, String value)
  {
    this.namespaceUri = namespaceUri;
    this.name = name;
    this.value = value;
  }

  /**
   * Copies the attributes into a Vector in order; with none it returns an empty Vector, never
   * null.
   */
  public static final Vector fromAttributes(Attributes attributes)
  {
    Vector attributesVec = new Vector();
    int length = attributes.getLength();
    if (length > 0)
    {
      for (int i = 0; i < length; ++i)
        attributesVec.add(new Attribute(attributes.getURI(i), attributes
          .getLocalName(i), attributes.getValue(i)));
    }
    return attributesVec;
  }
}
