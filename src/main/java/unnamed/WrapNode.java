/*
 * Parser element whose startElement turns distance, overlap, layering, lock and visibility
 * attributes into fields. Its handleChild stores each recognized child in its own field, replacing
 * any earlier one. Recognized children are tag 929 in namespace 0 and twelve tags in namespace 8;
 * every other child goes to the inherited handleChild.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WrapNode extends XmlElement3
{
  public ObjectElement2 objectElement;
  public XmlElement3 borders;
  public ExtentElement extent;
  /**
   * The four distances are boxed, so an absent distB, distL, distR or distT stays null and can be
   * told apart from zero.
   */
  public Long distBottom;
  public RelativeAnchor relativeAnchor;
  public TableHandler tableHandler;
  public Long distTop;
  public PositionNode positionNode;
  /**
   * Null until a hidden attribute is seen, so absence differs from false; simplePos works the same
   * way.
   */
  public Boolean hidden;
  /**
   * The primitive flags here and allowOverlap, behindDoc and layoutInCell default to false when
   * their attribute is absent, and relativeHeight defaults to 0.
   */
  public boolean locked;
  public BorderSet borderSet;
  public PositionElement positionElement;
  public DefaultElement3 defaultElement;
  public WrapAndDistance textBodyProperties;
  public DistanceWrap distanceWrap;
  public WrapRecord wrapRecord;
  public DistanceElement distanceElement;
  public boolean allowOverlap;
  public boolean behindDoc;
  public boolean layoutInCell;
  public long relativeHeight;
  public Boolean simplePos;
  public Long distLeft;
  public Long distRight;

  public WrapNode(int namespace, int tag)
  {
    super(namespace, tag);
  }

  public void setSimplePos(Boolean value)
  {
    this.simplePos = value;
  }

  public void setDistLeft(Long value)
  {
    this.distLeft = value;
  }

  public void setDistRight(Long value)
  {
    this.distRight = value;
  }

  @Override
  public void handleChild(int namespace, int tag, ChildElement3 child)
  {
    // Namespace 0 is checked first. Its default only breaks, so a namespace-0 child with another
    // tag falls into the second switch, cannot match the namespace-8 case and reaches the
    // superclass.
    switch (namespace)
    {
    default:
      break;
    case 0:
      switch (tag)
      {
      default:
        break;
      case 929:
        setTableHandler((TableHandler)child);
        return;
      }
    }
    switch (namespace)
    {
    default:
      break;
    case 8:
      switch (tag)
      {
      default:
        break;
      case 1450:
        // Each cast matches its setter's type, so a child of another class under a known tag
        // throws ClassCastException; each matched case returns, so the superclass never sees that
        // child.
        setRelativeAnchor((RelativeAnchor)child);
        return;
      case 826:
        setExtent((ExtentElement)child);
        return;
      case 1711:
        setPositionElement((PositionElement)child);
        return;
      case 773:
        // Borders are only cast to the base XmlElement3 type, unlike the other children, which
        // need a specific subclass.
        setBorders((XmlElement3)child);
        return;
      case 2081:
        setDistanceElement((DistanceElement)child);
        return;
      case 411:
        setBorderSet((BorderSet)child);
        return;
      case 2078:
        setTextBodyProperties((WrapAndDistance)child);
        return;
      case 2075:
        setDefaultElement((DefaultElement3)child);
        return;
      case 743:
        setObjectElement((ObjectElement2)child);
        return;
      case 2079:
        setDistanceWrap((DistanceWrap)child);
        return;
      case 2080:
        setWrapRecord((WrapRecord)child);
        return;
      case 1451:
        setPositionNode((PositionNode)child);
        return;
      }
    }
    // Reached by every child not matched above, in any namespace.
    super.handleChild(namespace, tag, child);
  }

  public void setRelativeAnchor(RelativeAnchor relativeAnchor)
  {
    this.relativeAnchor = relativeAnchor;
  }

  public void setBorders(XmlElement3 borders)
  {
    this.borders = borders;
  }

  public void setDistanceElement(DistanceElement distanceElement)
  {
    this.distanceElement = distanceElement;
  }

  public void setTableHandler(TableHandler tableHandler)
  {
    this.tableHandler = tableHandler;
  }

  public void setDefaultElement(DefaultElement3 defaultElement)
  {
    this.defaultElement = defaultElement;
  }

  public void setPositionNode(PositionNode positionNode)
  {
    this.positionNode = positionNode;
  }

  public void setWrapRecord(WrapRecord wrapRecord)
  {
    this.wrapRecord = wrapRecord;
  }

  public void setDistanceWrap(DistanceWrap distanceWrap)
  {
    this.distanceWrap = distanceWrap;
  }

  public void setTextBodyProperties(WrapAndDistance textBodyProperties)
  {
    this.textBodyProperties = textBodyProperties;
  }

  public void setBorderSet(BorderSet borderSet)
  {
    this.borderSet = borderSet;
  }

  public void setHidden(Boolean value)
  {
    this.hidden = value;
  }

  public void setObjectElement(ObjectElement2 objectElement)
  {
    this.objectElement = objectElement;
  }

  public void setPositionElement(PositionElement positionElement)
  {
    this.positionElement = positionElement;
  }

  public void setExtent(ExtentElement extent)
  {
    this.extent = extent;
  }

  public void setDistBottom(Long value)
  {
    this.distBottom = value;
  }

  public void setDistTop(Long value)
  {
    this.distTop = value;
  }

  public void setRelativeHeight(long value)
  {
    this.relativeHeight = value;
  }

  public void setAllowOverlap(boolean value)
  {
    this.allowOverlap = value;
  }

  public void setBehindDoc(boolean value)
  {
    this.behindDoc = value;
  }

  public void setLayoutInCell(boolean value)
  {
    this.layoutInCell = value;
  }

  public void setLocked(boolean value)
  {
    this.locked = value;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String str;
    // Each attribute is applied only when present, so a missing one keeps the field's current
    // value instead of resetting it.
    str = attributes.getValue("allowOverlap");
    if (str != null)
    {
      // The primitive flags use parseBoolean; hidden and simplePos below use valueOf to fill their
      // boxed fields.
      setAllowOverlap(BooleanParser.parseBoolean(str));
    }

    str = attributes.getValue("behindDoc");
    if (str != null)
    {
      setBehindDoc(BooleanParser.parseBoolean(str));
    }

    str = attributes.getValue("distB");
    if (str != null)
    {
      // Distances go through the inherited getLong, while relativeHeight below uses Long.parseLong
      // directly.
      setDistBottom(getLong(str));
    }

    str = attributes.getValue("distL");
    if (str != null)
    {
      setDistLeft(getLong(str));
    }

    str = attributes.getValue("distR");
    if (str != null)
    {
      setDistRight(getLong(str));
    }

    str = attributes.getValue("distT");
    if (str != null)
    {
      setDistTop(getLong(str));
    }

    str = attributes.getValue("hidden");
    if (str != null)
    {
      setHidden(BooleanParser.valueOf(str));
    }

    str = attributes.getValue("layoutInCell");
    if (str != null)
    {
      setLayoutInCell(BooleanParser.parseBoolean(str));
    }

    str = attributes.getValue("locked");
    if (str != null)
    {
      setLocked(BooleanParser.parseBoolean(str));
    }

    str = attributes.getValue("relativeHeight");
    if (str != null)
    {
      // Long.parseLong throws NumberFormatException for text such as "12.5". It propagates out of
      // startElement before simplePos and the superclass call run.
      setRelativeHeight(Long.parseLong(str));
    }

    str = attributes.getValue("simplePos");
    if (str != null)
    {
      setSimplePos(BooleanParser.valueOf(str));
    }

    // Superclass handling runs only after all the attributes above have been applied.
    super.startElement(uri, localName, qName, attributes);
  }
}
