/*
 * An XML element node that copies its lang and val attributes into public fields when the element
 * starts, then continues with the superclass start handling. Children are passed to the superclass
 * unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LangElement extends XmlElement3 {
   public String lang;
   public String val;

   public LangElement(int ns, int id) {
      super(ns, id);
   }

   @Override
   public void attachChild(int ns1, int id1, ChildElement3 child) {
      super.attachChild(ns1, id1, child);
   }

   public void setVal(String value) {
      this.val = value;
   }

   public void setLang(String value) {
      this.lang = value;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attrs) {
      // Looks up attributes by qualified name with no namespace URI; a missing attribute leaves
      // the field as it was.
      String value = attrs.getValue("lang");
      if (value != null) {
         this.setLang(value);
      }

      value = attrs.getValue("val");
      if (value != null) {
         this.setVal(value);
      }

      super.startElement(uri, localName, qName, attrs);
   }
}
