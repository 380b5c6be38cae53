/*
 * Element handler that turns on/off attributes from its start tag into OnOff fields, and reads one
 * extension value from the VML namespace. Every field is set only from attributes, never from
 * children, which go to the base class unchanged. A field whose attribute is missing keeps its
 * earlier value, which is null on a fresh element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeAttributesElement extends ElementBase {
  public OnOff adjustHandles;

  public OnOff aspectRatio;

  public OnOff cropping;

  public OnOff grouping;

  public OnOff position;

  public OnOff rotation;

  public OnOff selection;

  public OnOff shapeType;

  public OnOff text13;

  public OnOff ungrouping;

  public OnOff vertices;

  public ExtValue extension;

  public ShapeAttributesElement(int ns, int tag) {
    super(ns, tag);
  }

  @Override
  public void attachChild(int ns, int tag, ChildElement3 elem) {
    super.attachChild(ns, tag, elem);
  }

  public void setExtension(ExtValue extension)
  {
    this.extension = extension;
  }

  public void setAdjustHandles(OnOff adjustHandles) {
    this.adjustHandles = adjustHandles;
  }

  public void setAspectRatio(OnOff aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public void setCropping(OnOff cropping) {
    this.cropping = cropping;
  }

  public void setGrouping(OnOff grouping) {
    this.grouping = grouping;
  }

  public void setPosition(OnOff position) {
    this.position = position;
  }

  public void setRotation(OnOff rotation) {
    this.rotation = rotation;
  }

  @Override
  public void startElement(String ns, String loc, String name, Attributes att) {
    String tv = att.getValue("adjusthandles");
    if (tv != null)
      setAdjustHandles(OnOff.fromString(tv));
    tv = att.getValue("aspectratio");
    if (tv != null)
      setAspectRatio(OnOff.fromString(tv));
    tv = att.getValue("cropping");
    if (tv != null)
      setCropping(OnOff.fromString(tv));
    // ext is the only attribute matched by namespace and local name, so an unqualified ext is
    // ignored.
    tv = att.getValue("urn:schemas-microsoft-com:vml", "ext");
    if (tv != null)
      setExtension(ExtValue.fromString(tv));
    tv = att.getValue("grouping");
    if (tv != null)
      setGrouping(OnOff.fromString(tv));
    tv = att.getValue("position");
    if (tv != null)
      setPosition(OnOff.fromString(tv));
    tv = att.getValue("rotation");
    if (tv != null)
      setRotation(OnOff.fromString(tv));
    tv = att.getValue("selection");
    if (tv != null)
      setSelection(OnOff.fromString(tv));
    tv = att.getValue("shapetype");
    if (tv != null)
      setShapeType(OnOff.fromString(tv));
    // The text attribute is stored in text13.
    tv = att.getValue("text");
    if (tv != null)
      setText(OnOff.fromString(tv));
    tv = att.getValue("ungrouping");
    if (tv != null)
      setUngrouping(OnOff.fromString(tv));
    // The attribute name is matched exactly as spelled here, verticies, so a document that spells
    // it differently leaves vertices unset.
    tv = att.getValue("verticies");
    if (tv != null)
      setVertices(OnOff.fromString(tv));
    super.startElement(ns, loc, name, att);
  }

  public void setSelection(OnOff selection) {
    this.selection = selection;
  }

  public void setShapeType(OnOff shapeType) { this.shapeType = shapeType; }

  public void setText(OnOff text13) {
    this.text13 = text13;
  }

  public void setUngrouping(OnOff ungrouping) {
    this.ungrouping = ungrouping;
  }

  public void setVertices(OnOff vertices) {
    this.vertices = vertices;
  }
}
