/*
 * Reads one Boolean from an element's unqualified val attribute; nested elements go to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BooleanElement2 extends ElementBase {
   /**
    * Stays null when val is absent, so it is not the same as false.
    */
   public Boolean value;

   public BooleanElement2(int namespace, int elementId) {
      super(namespace, elementId);
   }

   public void setValue(Boolean value) {
      this.value = value;
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      super.attachChild(namespace, elementId, child);
   }

   @Override
   public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
      // The attribute name has no namespace URI, so only an unqualified val is read.
      String val = attributes.getValue("val");
      if(val != null) {
         this.setValue(BooleanParser.valueOf(val));
      }

      super.startElement(namespaceUri, localName, qName, attributes);
   }
}
