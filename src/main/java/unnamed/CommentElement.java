package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * comment 
 */
public class CommentElement extends ContentElement {
  public List elements;
  /**
   * initials
   */
  public String initials;

  public CommentElement(int namespace, int name) {
    super(namespace, name);
  }

  @Override
  public void attachChild(int namespace, int name, ChildElement3 value) {
    if (namespace == 16) {
      switch (name) {
      case 1321:
        addElement((ElementBase) value);
        return;
      case 1322:
        addElement((ElementBase) value);
        return;
      }
    }

    if (namespace == 35) {
      switch (name) {
      case 235:
        addElement((ElementBase) value);
        return;
      case 364:
        addElement((ElementBase) value);
        return;
      case 365:
        addElement((ElementBase) value);
        return;
      case 532:
        addElement((ElementBase) value);
        return;
      case 533:
        addElement((ElementBase) value);
        return;
      case 598:
        addElement((ElementBase) value);
        return;
      case 599:
        addElement((ElementBase) value);
        return;
      case 600:
        addElement((ElementBase) value);
        return;
      case 601:
        addElement((ElementBase) value);
        return;
      case 602:
        addElement((ElementBase) value);
        return;
      case 603:
        addElement((ElementBase) value);
        return;
      case 604:
        addElement((ElementBase) value);
        return;
      case 605:
        addElement((ElementBase) value);
        return;
      case 606:
        addElement((ElementBase) value);
        return;
      case 663:
        addElement((ElementBase) value);
        return;
      case 1043:
        addElement((ElementBase) value);
        return;
      case 1237:
        addElement((ElementBase) value);
        return;
      case 1238:
        addElement((ElementBase) value);
        return;
      case 1239:
        addElement((ElementBase) value);
        return;
      case 1240:
        addElement((ElementBase) value);
        return;
      case 1241:
        addElement((ElementBase) value);
        return;
      case 1242:
        addElement((ElementBase) value);
        return;
      case 1369:
        addElement((ElementBase) value);
        return;
      case 1398:
        addElement((ElementBase) value);
        return;
      case 1399:
        addElement((ElementBase) value);
        return;
      case 1472:
        addElement((ElementBase) value);
        return;
      case 1639:
        addElement((ElementBase) value);
        return;
      case 1875:
        addElement((ElementBase) value);
        return;
      }
    }

    super.attachChild(namespace, name, value);
  }

  @Override
  public ChildElement3 createChild(int namespace, int name) {
    if (namespace == 16) {
      switch (name) {
      case 1321:
        return new BlockElement(namespace, name);
      }
    }
    return super.createChild(namespace, name);
  }

  public void addElement(ElementBase elements) {
    if (this.elements == null)
      this.elements = new ArrayList();
    this.elements.add(elements);
  }

  public void setInitials(String initials) {
    this.initials = initials;
  }

  public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
    String initials = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "initials");
    if (initials != null) {
      setInitials(initials);
    }

    super.startElement(namespaceURI, localName, qName, attrs);
  }

}
