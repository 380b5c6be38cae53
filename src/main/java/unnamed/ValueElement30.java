/*
 * Collects the children of one XML element into a single ordered list and reads a text direction
 * from its qualified val attribute. createChild chooses dedicated parser objects for three
 * namespace and id pairs and leaves the rest to ElementBase. handleChild then receives each
 * finished child and appends it when its pair is one of the listed ones; anything else is passed
 * up. The direction and children fields are public and are read after parsing.
 */
package unnamed;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class ValueElement30 extends ElementBase {
   public TextDirection direction;
   /** The marker symbol of a chart series (c:symbol), from the unqualified val attribute. */
   public AttributeValue symbol;
   /**
    * Null until the first matched child arrives; the list keeps document order and holds many
    * element kinds side by side.
    */
   public java.util.List children;

   public ValueElement30(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      // Every matched id, in either namespace, takes the same path into children, so there is no
      // separate slot for any child here; each cast throws ClassCastException for a child that is
      // not an ElementBase.
      if(namespace == 16) {
         switch(elementId) {
         case 1321:
            this.addChild((ElementBase)child);
            return;
         case 1322:
            this.addChild((ElementBase)child);
            return;
         default:
            break;
         }
      }

      // Namespace 35 accepts a longer id list here, including 315, 681, 876, 1013, 1501, 1736 and
      // 1821, all appended the same way.
      if(namespace == 35) {
         switch(elementId) {
         case 315:
            this.addChild((ElementBase)child);
            return;
         case 364:
            this.addChild((ElementBase)child);
            return;
         case 365:
            this.addChild((ElementBase)child);
            return;
         case 532:
            this.addChild((ElementBase)child);
            return;
         case 533:
            this.addChild((ElementBase)child);
            return;
         case 598:
            this.addChild((ElementBase)child);
            return;
         case 599:
            this.addChild((ElementBase)child);
            return;
         case 600:
            this.addChild((ElementBase)child);
            return;
         case 601:
            this.addChild((ElementBase)child);
            return;
         case 602:
            this.addChild((ElementBase)child);
            return;
         case 603:
            this.addChild((ElementBase)child);
            return;
         case 604:
            this.addChild((ElementBase)child);
            return;
         case 605:
            this.addChild((ElementBase)child);
            return;
         case 606:
            this.addChild((ElementBase)child);
            return;
         case 663:
            this.addChild((ElementBase)child);
            return;
         case 681:
            this.addChild((ElementBase)child);
            return;
         case 876:
            this.addChild((ElementBase)child);
            return;
         case 1013:
            this.addChild((ElementBase)child);
            return;
         case 1043:
            this.addChild((ElementBase)child);
            return;
         case 1237:
            this.addChild((ElementBase)child);
            return;
         case 1238:
            this.addChild((ElementBase)child);
            return;
         case 1239:
            this.addChild((ElementBase)child);
            return;
         case 1240:
            this.addChild((ElementBase)child);
            return;
         case 1241:
            this.addChild((ElementBase)child);
            return;
         case 1242:
            this.addChild((ElementBase)child);
            return;
         case 1398:
            this.addChild((ElementBase)child);
            return;
         case 1399:
            this.addChild((ElementBase)child);
            return;
         case 1472:
            this.addChild((ElementBase)child);
            return;
         case 1501:
            this.addChild((ElementBase)child);
            return;
         case 1639:
            this.addChild((ElementBase)child);
            return;
         case 1736:
            this.addChild((ElementBase)child);
            return;
         case 1821:
            this.addChild((ElementBase)child);
            return;
         default:
            break;
         }
      }

      // Reached for a namespace other than 16 or 35 or an unmatched id, for example namespace 35
      // id 316.
      super.attachChild(namespace, elementId, child);
   }

   public void setDirection(TextDirection direction) {
      this.direction = direction;
   }

   @Override
   public ChildElement3 createChild(int namespace, int elementId) {
      // Namespace 35 ids 598 and 1639 and namespace 16 id 1321 get dedicated objects; all three
      // ids are also listed in handleChild, so their results end up in children.
      if(namespace == 35) {
         switch(elementId) {
         case 598:
            return new DocumentElement(namespace, elementId);
         case 1639:
            return new FormulaRecord2(namespace, elementId);
         default:
            break;
         }
      }

      if(namespace == 16) {
         switch(elementId) {
         case 1321:
            return new ChildElementContainer(namespace, elementId);
         default:
            break;
         }
      }

      return super.createChild(namespace, elementId);
   }

   @Override
   public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
      // The attribute must carry the namespace URI; if it is absent, direction keeps its previous
      // value, normally null.
      String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
      if(value != null) {
         this.setDirection(TextDirection.fromCode(value));
      }
      symbol = AttributeValue.fromValue(attributes.getValue("val"));

      super.startElement(namespaceUri, localName, qName, attributes);
   }

   /**
    * Allocates the list lazily, so children stays null for an element with no matched children.
    */
   public void addChild(ElementBase child) {
      if(this.children == null) {
         this.children = new ArrayList();
      }

      this.children.add(child);
   }
}
