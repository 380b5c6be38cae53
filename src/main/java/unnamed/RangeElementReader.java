/*
 * Parser element that reads the optional by, from and to attributes as integers. It keeps a
 * data-transform child from namespace 24, tag 406; other children go to the inherited attachChild.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RangeElementReader extends XmlElement3
{
  /**
   * Each of the three stays null when its attribute is absent.
   */
  public Integer byValue;
  public Integer fromValue;
  public Integer toValue;
  public DataTransformElement dataTransform;

  public RangeElementReader(int namespace, int tag)
  {
    super(namespace, tag);
  }

  public void setBy(Integer value)
  {
    this.byValue = value;
  }

  public void setFrom(Integer value)
  {
    this.fromValue = value;
  }

  public void setTo(Integer value)
  {
    this.toValue = value;
  }

  @Override
  public void attachChild(int namespace, int tag, ChildElement3 child)
  {
    switch (namespace)
    {
    default:
      break;
    case 24:
      switch (tag)
      {
      default:
        break;
      case 406:
        // A child under this tag that is not a DataTransformElement throws ClassCastException
        // here.
        setDataTransform((DataTransformElement)child);
        return;
      }
    }
    super.attachChild(namespace, tag, child);
  }

  public void setDataTransform(DataTransformElement dataTransform)
  {
    this.dataTransform = dataTransform;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // Attributes are applied before delegating to the superclass. A missing attribute leaves its
    // field unchanged rather than resetting it to null.
    String str;
    str = attributes.getValue("by");
    if (str != null)
    {
      setBy(getInteger(str));
    }
    str = attributes.getValue("from");
    if (str != null)
    {
      setFrom(getInteger(str));
    }

    str = attributes.getValue("to");
    if (str != null)
    {
      setTo(getInteger(str));
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
