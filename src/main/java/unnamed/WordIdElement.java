/*
 * Gathers a WordprocessingML element's id and type attributes and a mixed list of child elements.
 * createChild builds a ContentElement for namespace 16, name 1321 and leaves other ids to the
 * superclass. attachChild then appends every child whose id it recognises to one children list in
 * arrival order, so their kinds are told apart only by their own class.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class WordIdElement extends ElementBase {
   public BigInteger id;
   public WordElementType type;
   /**
    * A raw list of ElementBase objects; it stays null until the first recognised child arrives.
    */
   public List children;

   public WordIdElement(int c, int u) {
      super(c, u);
   }

   @Override
   public void attachChild(int c, int u, ChildElement3 o) {
      switch(c) {
      // Namespace 16 accepts names 1321 and 1322; any other name there returns through the
      // explicit super call below.
      case 16:
         switch(u) {
         case 1321:
            // The cast throws ClassCastException if the child is not an ElementBase.
            this.addChild((ElementBase)o);
            return;
         case 1322:
            this.addChild((ElementBase)o);
            return;
         default:
            break;
         }
         super.attachChild(c, u, o);
         return;
      // Every listed name under namespace 35 is stored the same way; unlisted names break out and
      // fall through to default.
      case 35:
         switch(u) {
         case 235:
            this.addChild((ElementBase)o);
            return;
         case 364:
            this.addChild((ElementBase)o);
            return;
         case 365:
            this.addChild((ElementBase)o);
            return;
         case 532:
            this.addChild((ElementBase)o);
            return;
         case 533:
            this.addChild((ElementBase)o);
            return;
         case 598:
            this.addChild((ElementBase)o);
            return;
         case 599:
            this.addChild((ElementBase)o);
            return;
         case 600:
            this.addChild((ElementBase)o);
            return;
         case 601:
            this.addChild((ElementBase)o);
            return;
         case 602:
            this.addChild((ElementBase)o);
            return;
         case 603:
            this.addChild((ElementBase)o);
            return;
         case 604:
            this.addChild((ElementBase)o);
            return;
         case 605:
            this.addChild((ElementBase)o);
            return;
         case 606:
            this.addChild((ElementBase)o);
            return;
         case 663:
            this.addChild((ElementBase)o);
            return;
         case 1043:
            this.addChild((ElementBase)o);
            return;
         case 1237:
            this.addChild((ElementBase)o);
            return;
         case 1238:
            this.addChild((ElementBase)o);
            return;
         case 1239:
            this.addChild((ElementBase)o);
            return;
         case 1240:
            this.addChild((ElementBase)o);
            return;
         case 1241:
            this.addChild((ElementBase)o);
            return;
         case 1242:
            this.addChild((ElementBase)o);
            return;
         case 1369:
            this.addChild((ElementBase)o);
            return;
         case 1398:
            this.addChild((ElementBase)o);
            return;
         case 1399:
            this.addChild((ElementBase)o);
            return;
         case 1472:
            this.addChild((ElementBase)o);
            return;
         case 1639:
            this.addChild((ElementBase)o);
            return;
         case 1875:
            this.addChild((ElementBase)o);
            return;
         default:
            break;
         }
      default:
         super.attachChild(c, u, o);
      }
   }

   public void setType(WordElementType type) {
      this.type = type;
   }

   @Override
   public ChildElement3 createChild(int p1, int p2) {
      switch(p1) {
      case 16:
         switch(p2) {
         case 1321:
            // Only this pair gets a ContentElement from this class; everything else, including
            // namespace 16 name 1322, comes from the superclass.
            return new ContentElement(p1, p2);
         default:
            break;
         }
      default:
         return super.createChild(p1, p2);
      }
   }

   public void addChild(ElementBase child) {
      if (this.children == null) {
         this.children = new ArrayList();
      }

      this.children.add(child);
   }

   public void setId(BigInteger id) {
      this.id = id;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // Lookup by namespace URI and local name ignores the prefix, so any prefix bound to this
      // namespace matches, but an unprefixed id attribute, which has no namespace, does not.
      String dv = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
      if (dv != null) {
         this.setId(this.parseBigInteger(dv));
      }

      String dv1 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
      if (dv1 != null) {
         this.setType(WordElementType.fromValue(dv1));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
