/*
 * Holds the four attributes of one build entry read from a SAX start tag: a ChartSeriesMode parsed
 * from bld, a group id, a shape id string and an expand flag. The attributes are stored before the
 * base class's startElement runs, and children go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BuildElement extends XmlElement3
{
  public BuildElement(int ns, int elementId)
  {
    super(ns, elementId);
  }
  public ChartSeriesMode build;
  public String spid;
  public Boolean uiExpand;
  /**
   * Primitive, so it reads 0 when grpId is absent, unlike the other fields, which stay null.
   */
  public long grpId;
  @Override
  public void attachChild(int ns, int elementId, ChildElement3 child)
  {
    super.attachChild(ns, elementId, child);
  }
  public void setBuild(ChartSeriesMode build)
  {
    this.build = build;
  }
  public void setSpid(String value)
  {
    this.spid = value;
  }
  public void setUiExpand(Boolean value)
  {
    this.uiExpand = value;
  }
  public void setGrpId(long value)
  {
    this.grpId = value;
  }
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
  {
    {
      String value = attrs.getValue("bld");
      if (value != null) setBuild(ChartSeriesMode.fromString(value));
    }
    {
      String value = attrs.getValue("grpId");
      if (value != null) setGrpId(Long.parseLong(value));
    }
    {
      String value = attrs.getValue("spid");
      if (value != null) setSpid(value);
    }
    {
      String value = attrs.getValue("uiExpand");
      if (value != null) setUiExpand(BooleanParser.valueOf(value));
    }
    super.startElement(uri, localName, qName, attrs);
  }
}
