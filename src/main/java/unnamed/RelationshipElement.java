package unnamed;

import org.xml.sax.Attributes;

public class RelationshipElement extends ElementBase {
   public String id;

   public RelationshipElement(int namespace, int aname) {
      super(namespace, aname);
   }

   @Override
   public void attachChild(int namespace, int aname, ChildElement3 kid) {
      super.attachChild(namespace, aname, kid);
   }

   public void setId(String v) {
      this.id = v;
   }

   @Override
   public void startElement(String namespaceURI, String localName,
         String qName, Attributes attl) {
      String s = attl.getValue(
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
            "id");

      if (null != s) {
         this.setId(s);
      }

      super.startElement(namespaceURI, localName, qName, attl);
   }
}
