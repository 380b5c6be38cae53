/*
 * Reads two optional attributes from the WordprocessingML main namespace when its element starts
 * and stores them. Child elements go straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RunPropertyHandler extends ElementBase {
   public String format;
   public NumberingFormat justification;

   public RunPropertyHandler(int uri, int localName) {
      super(uri, localName);
   }

   @Override
   public void attachChild(int uri, int localName, ChildElement3 childElement) {
      super.attachChild(uri, localName, childElement);
   }

   public void setJustification(NumberingFormat justification) {
      this.justification = justification;
   }

   public void setFormat(String format) {
      this.format = format;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // Each attribute is optional; a missing one leaves its field as it was.
      String formatAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "format");
      if (formatAttr != null) {
         this.setFormat(formatAttr);
      }

      formatAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
      if (formatAttr != null) {
         // The raw val string goes through NumberingFormat.fromValue before it is stored.
         this.setJustification(NumberingFormat.fromValue(formatAttr));
      }

      // The attributes are read before the superclass sees the start event.
      super.startElement(uri, localName, qName, attributes);
   }
}
