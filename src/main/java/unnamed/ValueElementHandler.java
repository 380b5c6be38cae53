/*
 * Holds one ElementValue parsed from a start tag's val attribute; children are passed to the base
 * attachChild unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElementHandler extends ElementBase {
   public ElementValue value;

   public ValueElementHandler(int b, int j) {
      super(b, j);
   }

   @Override
   public void attachChild(int b, int j, ChildElement3 child) {
      super.attachChild(b, j, child);
   }

   public void setValue(ElementValue value) {
      this.value = value;
   }

   @Override
   public void startElement(String namespace, String localName, String name, Attributes attributes) {
      String s = attributes.getValue("val");
      // Without a val attribute the earlier value is kept; parsing happens before the base
      // startElement runs.
      if(s != null) {
         ElementValue val = ElementValue.parse(s);
         this.setValue(val);
      }
      super.startElement(namespace, localName, name, attributes);
   }
}
