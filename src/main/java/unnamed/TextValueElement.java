/*
 * Stores the val attribute of its start tag in text5 before ElementBase handles the tag; child
 * elements go straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextValueElement extends ElementBase {
   public String text5;

   public TextValueElement(int namespace, int tag) {
      super(namespace, tag);
   }

   @Override
   public void attachChild(int namespace, int tag, ChildElement3 child) {
      super.attachChild(namespace, tag, child);
   }

   public void setText(String text) {
      this.text5 = text;
   }

   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String str2;
      // Without a val attribute text5 keeps its previous value, null on a new element.
      if ((str2 = attributes.getValue("val")) != null)
         setText(str2);
      super.startElement(uri, localName, qName, attributes);
   }

}
