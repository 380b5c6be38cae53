/*
 * Copies six page margin values from a SAX start tag into public double fields, then defers to
 * ElementBase.startElement. Child elements are passed to the base class unchanged, and the setters
 * are plain assignments with no checks.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageMarginsElement extends ElementBase {
   /**
    * Each margin starts at 0.0 and keeps it when its attribute is missing, so a stored 0.0 cannot
    * be told apart from an absent attribute.
    */
   public double bottom;
   public double footer;
   public double header;
   public double left;
   public double right;
   public double top;

   public PageMarginsElement(int category, int id) {
      super(category, id);
   }

   @Override
   public void attachChild(int category, int id, ChildElement3 child) {
      super.attachChild(category, id, child);
   }

   public void setBottom(double value) {
      this.bottom = value;
   }

   public void setFooter(double value) {
      this.footer = value;
   }

   public void setHeader(double value) {
      this.header = value;
   }

   public void setLeft(double value) {
      this.left = value;
   }

   public void setRight(double value) {
      this.right = value;
   }

   public void setTop(double value) {
      this.top = value;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // Attributes are looked up by their unprefixed names; Double.parseDouble turns "0.75" into
      // 0.75 and "1e-1" into 0.1, while malformed text throws NumberFormatException, leaving
      // earlier margins set and skipping later ones and the base call.
      String value = attributes.getValue("bottom");
      double margin;
      if (value != null) {
         double bottomMargin = Double.parseDouble(value);
         this.setBottom(bottomMargin);
      }

      value = attributes.getValue("footer");
      if (value != null) {
         margin = Double.parseDouble(value);
         this.setFooter(margin);
      }

      value = attributes.getValue("header");
      if (value != null) {
         margin = Double.parseDouble(value);
         this.setHeader(margin);
      }

      value = attributes.getValue("left");
      if (value != null) {
         margin = Double.parseDouble(value);
         this.setLeft(margin);
      }

      value = attributes.getValue("right");
      if (value != null) {
         margin = Double.parseDouble(value);
         this.setRight(margin);
      }

      value = attributes.getValue("top");
      if (value != null) {
         margin = Double.parseDouble(value);
         this.setTop(margin);
      }

      // The base handler runs last, so all margins from this tag are already stored when it is
      // entered.
      super.startElement(uri, localName, qName, attributes);
   }
}
