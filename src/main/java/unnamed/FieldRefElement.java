/*
 * XML element that reads the fieldId, ref and sheetId attributes of its start tag into public
 * fields and then passes the tag on to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FieldRefElement extends ElementBase {
   public FieldRefElement(int ns, int eid) {
      super(ns, eid);
   }

   public void setFieldId(long fieldId) {
      this.fieldId = fieldId;
   }

   public void setRef(String ref) {
      this.ref = ref;
   }

   @Override
   public void attachChild(int ns, int eid, ChildElement3 child) {
      super.attachChild(ns, eid, child);
   }

   public void setSheetId(long sheetId) {
      this.sheetId = sheetId;
   }

   @Override
   public void startElement(String uri, String localName, String name, Attributes attrs) {
      String val = attrs.getValue("fieldId");
      if (val != null) {
         // Parsed straight into a primitive long, so a non-numeric value throws
         // NumberFormatException and an absent attribute leaves 0; sheetId below works the same
         // way.
         this.setFieldId(Long.parseLong(val));
      }

      val = attrs.getValue("ref");
      if (val != null) {
         this.setRef(val);
      }

      val = attrs.getValue("sheetId");
      if (val != null) {
         this.setSheetId(Long.parseLong(val));
      }

      super.startElement(uri, localName, name, attrs);
   }

   public String ref;
   public long fieldId;
   public long sheetId;
}
