/*
 * Element handler that turns on/off attributes from its start tag into OnOffType fields, and reads one
 * extension value from the VML namespace. Every field is set only from attributes, never from
 * children, which go to the base class unchanged. A field whose attribute is missing keeps its
 * earlier value, which is null on a fresh element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeAttributesElement extends ElementBase {
  public OnOffType adjustHandles;

  public OnOffType aspectRatio;

  public OnOffType cropping;

  public OnOffType grouping;

  public OnOffType position;

  public OnOffType rotation;

  public OnOffType selection;

  public OnOffType shapeType;

  public OnOffType text13;

  public OnOffType ungrouping;

  public OnOffType vertices;

  public AccessMode extension;

  public ShapeAttributesElement(int ns, int tag) {
    super(ns, tag);
  }

  @Override
  public void attachChild(int ns, int tag, ChildElement3 elem) {
    super.attachChild(ns, tag, elem);
  }

  public void setExtension(AccessMode extension)
  {
    this.extension = extension;
  }

  public void setAdjustHandles(OnOffType adjustHandles) {
    this.adjustHandles = adjustHandles;
  }

  public void setAspectRatio(OnOffType aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public void setCropping(OnOffType cropping) {
    this.cropping = cropping;
  }

  public void setGrouping(OnOffType grouping) {
    this.grouping = grouping;
  }

  public void setPosition(OnOffType position) {
    this.position = position;
  }

  public void setRotation(OnOffType rotation) {
    this.rotation = rotation;
  }

  @Override
  public void startElement(String ns, String loc, String name, Attributes att) {
    String tv = att.getValue("adjusthandles");
    if (tv != null)
      setAdjustHandles(OnOffType.fromString(tv));
    tv = att.getValue("aspectratio");
    if (tv != null)
      setAspectRatio(OnOffType.fromString(tv));
    tv = att.getValue("cropping");
    if (tv != null)
      setCropping(OnOffType.fromString(tv));
    // ext is the only attribute matched by namespace and local name, so an unqualified ext is
    // ignored.
    tv = att.getValue("urn:schemas-microsoft-com:vml", "ext");
    if (tv != null)
      setExtension(AccessMode.fromValue(tv));
    tv = att.getValue("grouping");
    if (tv != null)
      setGrouping(OnOffType.fromString(tv));
    tv = att.getValue("position");
    if (tv != null)
      setPosition(OnOffType.fromString(tv));
    tv = att.getValue("rotation");
    if (tv != null)
      setRotation(OnOffType.fromString(tv));
    tv = att.getValue("selection");
    if (tv != null)
      setSelection(OnOffType.fromString(tv));
    tv = att.getValue("shapetype");
    if (tv != null)
      setShapeType(OnOffType.fromString(tv));
    // The text attribute is stored in text13.
    tv = att.getValue("text");
    if (tv != null)
      setText(OnOffType.fromString(tv));
    tv = att.getValue("ungrouping");
    if (tv != null)
      setUngrouping(OnOffType.fromString(tv));
    // The attribute name is matched exactly as spelled here, verticies, so a document that spells
    // it differently leaves vertices unset.
    tv = att.getValue("verticies");
    if (tv != null)
      setVertices(OnOffType.fromString(tv));
    super.startElement(ns, loc, name, att);
  }

  public void setSelection(OnOffType selection) {
    this.selection = selection;
  }

  public void setShapeType(OnOffType shapeType) { this.shapeType = shapeType; }

  public void setText(OnOffType text13) {
    this.text13 = text13;
  }

  public void setUngrouping(OnOffType ungrouping) {
    this.ungrouping = ungrouping;
  }

  public void setVertices(OnOffType vertices) {
    this.vertices = vertices;
  }
}
