/*
 * Element node that parses its val attribute into a ValueType2 before ElementBase handles the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement27 extends ElementBase {
   public ValueType2 value;

   public ValueElement27(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void addChildElement(int namespace, int elementId, ChildElement3 child) {
      super.addChildElement(namespace, elementId, child);
   }

   public void setValue(ValueType2 value) {
      this.value = value;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String value;
      // Matched by namespace URI plus local name, so a val attribute without the WordprocessingML
      // main namespace is ignored and value stays null.
      if((value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")) != null) {
         this.setValue(ValueType2.fromValue(value));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
