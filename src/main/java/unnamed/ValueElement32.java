/*
 * Reads one namespaced val attribute from a SAX start tag into a TriState2 field, then hands the
 * tag to ElementBase; child elements go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement32 extends ElementBase {
   public TriState2 valueType;

   public ValueElement32(int category, int id) {
      super(category, id);
   }

   @Override
   public void attachChild(int category, int id, ChildElement3 child) {
      super.attachChild(category, id, child);
   }

   public void setValueType(TriState2 valueType) {
      this.valueType = valueType;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // Only the wordprocessingml namespace is matched, so an unqualified val is ignored and
      // valueType stays as it was, null on a fresh object.
      String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
      if (value != null) {
         this.setValueType(TriState2.fromString(value));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
