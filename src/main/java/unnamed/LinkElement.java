/*
 * XML element that reads three attributes into a relation id, title and target, and gathers a
 * fixed set of namespace-0 child types into one lazily created list in arrival order. Children of
 * any other namespace or type are passed to the superclass attach instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class LinkElement extends XmlElement3 {
  public String title;
  public List children;
  public String target;
  public String relationId;
  
  public LinkElement(int ns, int type) {
    super(ns, type);
  }

  @Override
  public void attachChild(int ns, int type, ChildElement3 me) {
    // Every listed namespace-0 type gets the same handling: cast to XmlElement3, append to
    // children, and return without calling the superclass. A type absent from this list is not
    // stored in children.
    switch(ns) {
    case 0:
      switch(type) {
      case 936:
        // The cast throws ClassCastException if a child of a listed type is not an XmlElement3.
        this.addChild((XmlElement3)me);
        return;
      case 232:
        this.addChild((XmlElement3)me);
        return;
      case 920:
        this.addChild((XmlElement3)me);
        return;
      case 938:
        this.addChild((XmlElement3)me);
        return;
      case 934:
        this.addChild((XmlElement3)me);
        return;
      case 1010:
        this.addChild((XmlElement3)me);
        return;
      case 350:
        this.addChild((XmlElement3)me);
        return;
      case 1157:
        this.addChild((XmlElement3)me);
        return;
      case 1615:
        this.addChild((XmlElement3)me);
        return;
      case 1158:
        this.addChild((XmlElement3)me);
        return;
      case 1159:
        this.addChild((XmlElement3)me);
        return;
      case 225:
        this.addChild((XmlElement3)me);
        return;
      case 351:
        this.addChild((XmlElement3)me);
        return;
      case 1536:
        this.addChild((XmlElement3)me);
        return;
      case 230:
        this.addChild((XmlElement3)me);
        return;
      case 352:
        this.addChild((XmlElement3)me);
        return;
      case 937:
        this.addChild((XmlElement3)me);
        return;
      case 536:
        this.addChild((XmlElement3)me);
        return;
      case 1011:
        this.addChild((XmlElement3)me);
        return;
      case 1936:
        this.addChild((XmlElement3)me);
        return;
      case 1012:
        this.addChild((XmlElement3)me);
        return;
      case 1663:
        this.addChild((XmlElement3)me);
        return;
      case 1614:
        this.addChild((XmlElement3)me);
        return;
      case 1537:
        this.addChild((XmlElement3)me);
        return;
      case 1613:
        this.addChild((XmlElement3)me);
        return;
      case 1053:
        this.addChild((XmlElement3)me);
        return;
      case 1054:
        this.addChild((XmlElement3)me);
        return;
      case 1538:
        this.addChild((XmlElement3)me);
        return;
      default:
        break;
      }
    // The inner default falls through into this outer default, so unmatched namespace-0 types also
    // reach the superclass.
    default:
      break;
    }
    super.attachChild(ns, type, me);
  }

  
  public void setRelationId(String relationId) {
    this.relationId = relationId;
  }

  
  public void setTitle(String title) {
    this.title = title;
  }

  
  public void setTarget(String target) {
    this.target = target;
  }

  
  public void addChild(XmlElement3 child) {
    // children stays null until the first accepted child, so a link with none has a null list
    // rather than an empty one.
    if(children == null) {
      children = new ArrayList();
    }
    children.add(child);
  }

  @Override
  public void startElement(String uri, String name, String qName, Attributes attrs) {
    // A missing attribute leaves its field at the previous value rather than clearing it.
    Object attr;
    attr = attrs.getValue("b");
    if(attr != null) {
      this.setRelationId(((String)attr));
    };
    attr = attrs.getValue("g");
    if(attr != null) {
      this.setTitle(((String)attr));
    };
    attr = attrs.getValue("r");
    if(attr != null) {
      this.setTarget(((String)attr));
    };
    // Attributes are stored before the superclass handles the start tag.
    super.startElement(uri, name, qName, attrs);
  }
}
