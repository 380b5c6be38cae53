/*
 * Reads the val attribute of a parsed element into a ValueKind through ValueKind.fromValue;
 * children pass unchanged to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement5 extends ElementBase {
   public ValueKind value;

   public ValueElement5(int c, int u) {
      super(c, u);
   }

   @Override
   public void attachChild(int c, int u, ChildElement3 o) {
      super.attachChild(c, u, o);
   }

   public void setValue(ValueKind value) {
      this.value = value;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String dv = attributes.getValue("val");
      // Without a val attribute, the value field stays null.
      if (dv != null) {
         this.setValue(ValueKind.fromValue(dv));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
