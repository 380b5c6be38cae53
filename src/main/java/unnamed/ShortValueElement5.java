/*
 * An element that stores its val attribute as a Short through parseShortObject.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShortValueElement5 extends ElementBase {
   /**
    * A boxed Short, so it stays null when no val attribute is present.
    */
   public Short shortValue;

   public ShortValueElement5(int uri, int localname) {
      super(uri, localname);
   }

   @Override
   public void attachChild(int uri, int localname, ChildElement3 child) {
      super.attachChild(uri, localname, child);
   }

   public void setShortValue(Short val) {
      shortValue = val;
   }

   @Override
   public void startElement(String uri, String localName, String qname,
         Attributes atts) {
      String shortValue = atts.getValue("val");
      if (shortValue != null) {
         // The parsed value is stored before the base class handles the start tag.
         setShortValue(parseShortObject(shortValue));
      }
      super.startElement(uri, localName, qname, atts);
   }
}
