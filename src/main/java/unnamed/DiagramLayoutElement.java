/*
 * Collects a diagram layout element. startElement copies four attributes into fields, converting
 * chOrder through Edge.fromValue. attachChild appends ten chunk kinds of package 4 to one shared
 * children list, in arrival order, and hands any other child to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DiagramLayoutElement extends XmlElement3 {

  public Edge chOrder;
  public String moveWith;
  public String styleLabel;
  public String name;

  public List children;

  public DiagramLayoutElement(int packageID, int chunkID) {
    super(packageID, chunkID);
  }


 @Override
 public void attachChild(int packageID,int chunkID,ChildElement3 newChild) {
    // All ten listed chunk IDs take the same path, so children holds them mixed in document order.
    // Each child is cast to XmlElement3, so a child of another type throws ClassCastException.
    switch (packageID) {
      case 4:
        switch (chunkID) {
        case 1095:
          addChild((((XmlElement3)(newChild))));
        break;
        case 482:
          addChild((((XmlElement3)(newChild))));
        break;
        case 1665:
          addChild((((XmlElement3)(newChild))));
        break;
        case 893:
          addChild((((XmlElement3)(newChild))));
        break;
        case 1601:
          addChild((((XmlElement3)(newChild))));
        break;
        case 214:
          addChild((((XmlElement3)(newChild))));
        break;
        case 1456:
          addChild((((XmlElement3)(newChild))));
        break;
        case 824:
          addChild((((XmlElement3)(newChild))));
        break;
        case 2027:
          addChild((((XmlElement3)(newChild))));
        break;
        case 552:
          addChild((((XmlElement3)(newChild))));
        break;
        default:
           super.attachChild(packageID, chunkID, newChild);
        break;
        }
      break;
      default:
        super.attachChild(packageID, chunkID, newChild);
    }
  }

 public void setChOrder(Edge chOrder) {
   this.chOrder = chOrder;
 }



 /**
  * children stays null until the first child arrives, so a reader must treat null as an empty
  * list.
  */
 public void addChild(XmlElement3 newChild) {
   if (null == children) {
     children = (List)(new ArrayList());
   }
   children.add(newChild);
 }

 public void setMoveWith(String moveWith) {
   this.moveWith = moveWith;
 }

 public void setStyleLabel(String styleLabel) {
   this.styleLabel = styleLabel;
 }

 public void setName(String name) {
   this.name = name;
 }

 @Override
 public void startElement(String uri,
     String str,
     String elt,
     Attributes attr){

   String val = null;
   // getValue(String) matches the qualified name, so only attributes written exactly as chOrder,
   // moveWith, name and styleLbl are read. An absent attribute leaves its field unchanged.
   if ((val = attr.getValue("chOrder")) != null) {
     setChOrder(Edge.fromValue(val));
   }
   if ((val = attr.getValue("moveWith")) != null) {
     setMoveWith(val);
   }
   if ((val = attr.getValue("name")) != null) {
     setName(val);
   }
   // The styleLbl attribute is stored in the styleLabel field.
   if ((val = attr.getValue("styleLbl")) != null) {
     setStyleLabel(val);
   }
   super.startElement(uri,str,elt,attr);
 }
}
