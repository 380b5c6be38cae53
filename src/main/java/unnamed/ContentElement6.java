/*
 * Holds the state of one parsed XML element. startElement copies two namespace-qualified
 * attributes into public fields. createChild picks the object that will parse a nested element,
 * and handleChild later files each finished nested element into either the children list or the
 * layout slot. Both dispatch methods key on an integer namespace and element id pair, and anything
 * they do not match goes to ElementBase unchanged. Callers read the fields directly once parsing
 * ends.
 */
package unnamed;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class ContentElement6 extends ElementBase {
   public java.lang.String element;
   public java.lang.String uri;
   public MarkupElement435 layout;
   /**
    * Created on the first addChild call, so it stays null rather than empty for an element with no
    * matched children; it keeps arrival order and accepts duplicates.
    */
   public java.util.List children;

   public ContentElement6(int namespace, int elementId) {
      super(namespace, elementId);
   }

   /**
    * Allocates the list on first use, then appends; handleChild calls this for every matched id
    * except 607.
    */
   public void addChild(ElementBase child) {
      if(this.children == null) {
         this.children = new ArrayList();
      }

      this.children.add(child);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      // Namespace 16 ids 1321 and 1322 and almost every matched namespace 35 id go into the same
      // list, so it mixes element kinds in document order; each cast throws ClassCastException if
      // the child is not an ElementBase.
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

      if(namespace == 35) {
         switch(elementId) {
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
         case 607:
            // Id 607 is the only one kept apart: it replaces layout instead of appending, so if it
            // appears twice the later one wins.
            this.setLayout((MarkupElement435)child);
            return;
         case 663:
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
         case 1369:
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
         case 1639:
            this.addChild((ElementBase)child);
            return;
         case 1875:
            this.addChild((ElementBase)child);
            return;
         default:
            break;
         }
      }

      // Reached when the namespace is neither 16 nor 35 or the id matched no case; for example
      // namespace 35 id 608 passes both switches and ends here.
      super.attachChild(namespace, elementId, child);
   }

   public void setLayout(MarkupElement435 layout) {
      this.layout = layout;
   }

   @Override
   public ChildElement3 createChild(int namespace, int elementId) {
      // Only namespace 16 id 1321 gets a dedicated ChildElementContainer; once finished, that object
      // comes back through handleChild and is appended to children.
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
      // Looked up by namespace URI plus local name, so an unqualified element or uri attribute is
      // not picked up; an absent attribute leaves the field untouched, normally null.
      String elementValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element");
      if(elementValue != null) {
         this.setElement(elementValue);
      }

      String uriValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri");
      if(uriValue != null) {
         this.setUri(uriValue);
      }

      // The base class is called last, after this element's own attributes are stored.
      super.startElement(namespaceUri, localName, qName, attributes);
   }

   public void setElement(java.lang.String element) {
      this.element = element;
   }

   public void setUri(java.lang.String uri) {
      this.uri = uri;
   }
}
