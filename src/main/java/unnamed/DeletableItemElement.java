/*
 * Records a parsed element's deleted, type and xmlBased attributes, and collects children with
 * namespace 28 and name 453 as ItemElement objects in arrival order. All other children are passed
 * to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DeletableItemElement extends ElementBase {
   public Boolean deleted;
   public List children;
   public Boolean xmlBased;
   public long type;

   public DeletableItemElement(int c, int u) {
      super(c, u);
   }

   public void setDeleted(Boolean deleted) {
      this.deleted = deleted;
   }

   public void setXmlBased(Boolean xmlBased) {
      this.xmlBased = xmlBased;
   }

   @Override
   public void attachChild(int c, int u, ChildElement3 o) {
      // A matched id returns early; an unmatched name breaks out of the inner switch and falls
      // into default, so it still reaches super.attachChild.
      switch(c) {
      case 28:
         switch(u) {
         case 453:
            this.addChild((ItemElement)o);
            return;
         default:
            break;
         }
      default:
         super.attachChild(c, u, o);
      }
   }

   public void addChild(ItemElement child) {
      // children stays null until the first child arrives.
      if (this.children == null) {
         this.children = new ArrayList();
      }

      this.children.add(child);
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String dv = attributes.getValue("deleted");
      if (dv != null) {
         this.setDeleted(BooleanParser.valueOf(dv));
      }

      String dv1 = attributes.getValue("type");
      if (dv1 != null) {
         // Long.parseLong throws NumberFormatException for non-numeric text; when the attribute is
         // absent, type keeps its default of 0.
         this.setType(Long.parseLong(dv1));
      }

      String dv2 = attributes.getValue("xmlBased");
      if (dv2 != null) {
         this.setXmlBased(BooleanParser.valueOf(dv2));
      }

      super.startElement(uri, localName, qName, attributes);
   }

   public void setType(long type) {
      this.type = type;
   }
}
