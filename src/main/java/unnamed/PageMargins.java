/*
 * Reads six page margins from the XML attributes b, footer, header, l, r and t into double fields,
 * then lets the superclass process the element. attachChild adds nothing beyond the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageMargins extends XmlElement3 {
   /**
    * Primitive doubles start at 0.0, so an absent attribute cannot be told apart from a zero
    * margin.
    */
   public double bottom;
   public double footer;
   public double header;
   public double left;
   public double right;
   public double top;

   public PageMargins(int namespace, int id) {
      super(namespace, id);
   }

   public void setRight(double right) {
      this.right = right;
   }

   public void setTop(double top) {
      this.top = top;
   }

   @Override
   public void attachChild(int namespace, int id, ChildElement3 element) {
      super.attachChild(namespace, id, element);
   }

   public void setFooter(double footer) {
      this.footer = footer;
   }

   public void setHeader(double header) {
      this.header = header;
   }

   @Override
   public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
      // The short names b, l, r and t fill bottom, left, right and top. Double.parseDouble turns
      // b="0.75" into 0.75 and throws NumberFormatException on text such as "1in".
      String b = attributes.getValue("b");
      if(b != null) {
         this.setBottom(Double.parseDouble(b));
      }

      String footer = attributes.getValue("footer");
      if(footer != null) {
         this.setFooter(Double.parseDouble(footer));
      }

      String header = attributes.getValue("header");
      if(header != null) {
         this.setHeader(Double.parseDouble(header));
      }

      String l = attributes.getValue("l");
      if(l != null) {
         this.setLeft(Double.parseDouble(l));
      }

      String r = attributes.getValue("r");
      if(r != null) {
         this.setRight(Double.parseDouble(r));
      }

      String t = attributes.getValue("t");
      if(t != null) {
         this.setTop(Double.parseDouble(t));
      }

      super.startElement(namespaceURI, localName, qName, attributes);
   }

   public void setBottom(double bottom) {
      this.bottom = bottom;
   }

   public void setLeft(double left) {
      this.left = left;
   }
}
