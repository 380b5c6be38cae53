/*
 * Reads three plain attributes of an XML element: two integers, cx and cy, and a type string. It
 * has no child handling of its own and passes nested elements to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SizeElement extends ElementBase {
   /**
    * Primitive ints default to 0, so an absent cx or cy cannot be told apart from an explicit 0.
    */
   public int cx;
   public int cy;
   public String type;

   public SizeElement(int namespace, int elementId) {
      super(namespace, elementId);
   }

   public void setCx(int cx) {
      this.cx = cx;
   }

   public void setCy(int cy) {
      this.cy = cy;
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      super.attachChild(namespace, elementId, child);
   }

   public void setType(String type) {
      this.type = type;
   }

   @Override
   public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
      String cxValue = attributes.getValue("cx");
      if(cxValue != null) {
         // Integer.parseInt throws NumberFormatException for a non-numeric value such as "1.5",
         // which leaves cy and type unread.
         this.setCx(Integer.parseInt(cxValue));
      }

      String cyValue = attributes.getValue("cy");
      if(cyValue != null) {
         this.setCy(Integer.parseInt(cyValue));
      }

      // Attribute names here are unqualified, unlike the namespace URI lookups in other elements.
      String typeValue = attributes.getValue("type");
      if(typeValue != null) {
         this.setType(typeValue);
      }

      super.startElement(namespaceUri, localName, qName, attributes);
   }
}
