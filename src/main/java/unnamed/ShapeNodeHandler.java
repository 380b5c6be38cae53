/*
 * Holds one XML element's name attribute and up to five typed child objects. attachChild routes
 * the children that arrive under parent 0 into fields by id. Other parents and unknown ids go to
 * the superclass. startElement stores the name attribute before the superclass handles the
 * element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeNodeHandler
    extends XmlElement3 {
  public String name;
  public ListNodeHandler listNode;
  public SectionList sectionList;
  public ModSetter modSetter;
  public ShapeDataElement shapeData;
  public ChildListElement childList;

  public ShapeNodeHandler(int parent, int id) {
    super(parent, id);
  }

  @Override
  public void attachChild(int parent, int child, ChildElement3 object) {
    // Only parent 0 is routed by id below; any other parent is handed to the superclass and sets
    // no field here.
    switch (parent) {
      default:
        super.attachChild(parent, child, object);
        return;
      case 0:
        break;
    }
    // Each matched id casts the object, so a child of the wrong type under one of these ids throws
    // ClassCastException.
    switch (child) {
      case 581:
        setListNode((ListNodeHandler) object);
        return;
      case 824:
        setChildList((ChildListElement) object);
        return;
      case 833:
        setSectionList((SectionList) object);
        return;
      case 1326:
        setShapeData((ShapeDataElement) object);
        return;
      case 1925:
        setModSetter((ModSetter) object);
        return;
    }
    super.attachChild(parent, child, object);
  }

  public void setSectionList(SectionList sectionList) {
    this.sectionList = sectionList;
  }

  public void setChildList(ChildListElement childList) {
    this.childList = childList;
  }

  public void setModSetter(ModSetter modSetter) {
    this.modSetter = modSetter;
  }

  public void setShapeData(ShapeDataElement shapeData) {
    this.shapeData = shapeData;
  }

  public void setListNode(ListNodeHandler listNode) {
    this.listNode = listNode;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public void startElement(String namespaceIRI, String validName, String elementName,
                           Attributes attributes) {
    // The name field is set only when the attribute is present; otherwise it keeps its previous
    // value.
    String name = attributes.getValue("name");
    if (name != null) {
      setName(name);
    }
    super.startElement(namespaceIRI, validName, elementName, attributes);
  }
}
