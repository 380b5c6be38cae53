/*
 * Holds a VerticalAlignment2 parsed from the element's val attribute. The field stays null when
 * that attribute is absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VerticalAlign3 extends XmlElement3 {
   public VerticalAlignment2 value;

   public VerticalAlign3(int namespace, int id) {
      super(namespace, id);
   }

   @Override
   public void attachChild(int namespace, int id, ChildElement3 element) {
      super.attachChild(namespace, id, element);
   }

   public void setValue(VerticalAlignment2 value) {
      this.value = value;
   }

   @Override
   public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
      String val = attributes.getValue("val");
      if(val != null) {
         // Conversion through VerticalAlignment2.fromValue happens before the superclass processes
         // the element.
         this.setValue(VerticalAlignment2.fromValue(val));
      }

      super.startElement(namespaceURI, localName, qName, attributes);
   }
}
