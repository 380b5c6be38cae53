/*
 * An XML element node that, when it starts, reads the val attribute in the WordprocessingML main
 * namespace, converts it with LineMode.fromValue and stores it in styleRef before the superclass
 * start handling. Children go straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleRefElement2 extends XmlElement3 {
   public LineMode styleRef;

   public StyleRefElement2(int ns, int id) {
      super(ns, id);
   }

   @Override
   public void attachChild(int ns1, int id1, ChildElement3 child) {
      super.attachChild(ns1, id1, child);
   }

   public void setStyleRef(LineMode value) {
      this.styleRef = value;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attrs) {
      String value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
      // A missing attribute leaves styleRef unchanged.
      if (value != null) {
         this.setStyleRef(LineMode.fromValue(value));
      }

      super.startElement(uri, localName, qName, attrs);
   }
}
