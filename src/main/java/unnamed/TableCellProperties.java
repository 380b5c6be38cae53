/*
 * XML table cell element that takes span, merge and id values from its attributes and stores three
 * kinds of child element as borders, properties and margins. Each attribute or child is optional,
 * so any field may stay null. A repeated child with the same id replaces the earlier one.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableCellProperties
  extends XmlElement3
{
  public ShapeAnchor properties;
  public Integer gridSpan;
  public Boolean hMerge;
  public Integer rowSpan;
  public Boolean vMerge;
  public ChildListElement borders;
  public String id;
  public ObjectDispatcher margins;

  public TableCellProperties(int namespaceId, int elementId)
  {
    super(namespaceId, elementId);
  }

  public void setGridSpan(Integer gridSpan)
  {
    this.gridSpan = gridSpan;
  }

  public void setRowSpan(Integer rowSpan)
  {
    this.rowSpan = rowSpan;
  }

  public void setHMerge(Boolean hMerge)
  {
    this.hMerge = hMerge;
  }

  public void setVMerge(Boolean vMerge)
  {
    this.vMerge = vMerge;
  }

  @Override
  public void attachChild(int namespaceId, int elementId, ChildElement3 child)
  {
    // Known children of namespace 0 are stored; everything else goes to the base class
    if (namespaceId == 0)
      switch (elementId)
      {
      // Each id maps to one field through a cast, so a child object of another type throws
      // ClassCastException here.
      case 824:
        setBorders((ChildListElement)child);
        return;
      case 1905:
        setProperties((ShapeAnchor)child);
        return;
      case 1970:
        setMargins((ObjectDispatcher)child);
        return;
      default:
        break;
      }
    super.attachChild(namespaceId, elementId, child);
  }

  public void setBorders(ChildListElement borders)
  {
    this.borders = borders;
  }

  public void setProperties(ShapeAnchor properties)
  {
    this.properties = properties;
  }

  public void setMargins(ObjectDispatcher margins)
  {
    this.margins = margins;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // gridSpan and rowSpan go through the base getInteger, and the two merge flags go through
    // BooleanParser; only attributes that are present change a field.
    String gridSpanValue = attributes.getValue("gridSpan");
    if (gridSpanValue != null)
      setGridSpan(getInteger(gridSpanValue));
    String hMergeValue = attributes.getValue("hMerge");
    if (hMergeValue != null)
      setHMerge(BooleanParser.valueOf(hMergeValue));
    String idValue = attributes.getValue("id");
    if (idValue != null)
      setId(idValue);
    String rowSpanValue = attributes.getValue("rowSpan");
    if (rowSpanValue != null)
      setRowSpan(getInteger(rowSpanValue));
    String vMergeValue = attributes.getValue("vMerge");
    if (vMergeValue != null)
      setVMerge(BooleanParser.valueOf(vMergeValue));
    // The base handling runs after all five attributes have been applied.
    super.startElement(uri, localName, qName, attributes);
  }
}
