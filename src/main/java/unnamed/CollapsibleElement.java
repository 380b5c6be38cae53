/*
 * Reads a collapse flag and a relationship id from an XML element's attributes; nested elements go
 * to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CollapsibleElement extends ElementBase {
   /**
    * Null means the collapse attribute was absent; otherwise it holds what BooleanParser.valueOf
    * returned.
    */
   public Boolean collapse;
   public String id;

   public CollapsibleElement(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      super.attachChild(namespace, elementId, child);
   }

   public void setCollapse(Boolean collapse) {
      this.collapse = collapse;
   }

   public void setId(String id) {
      this.id = id;
   }

   @Override
   public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
      String collapseValue = attributes.getValue("collapse");
      if(collapseValue != null) {
         this.setCollapse(BooleanParser.valueOf(collapseValue));
      }

      // The id attribute is matched only with the relationships namespace URI, so a plain id
      // attribute is not read.
      String idValue = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
      if(idValue != null) {
         this.setId(idValue);
      }

      // The base class is called after both fields are set.
      super.startElement(namespaceUri, localName, qName, attributes);
   }
}
