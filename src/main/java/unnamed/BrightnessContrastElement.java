/*
 * Holds brightness and contrast as raw strings, read from an element's bright and contrast
 * attributes while it is parsed; child elements go straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BrightnessContrastElement extends ElementBase {
   public String brightness;
   public String contrast;

   public BrightnessContrastElement(int c, int u) {
      super(c, u);
   }

   public void setBrightness(String brightness) {
      this.brightness = brightness;
   }

   public void setContrast(String contrast) {
      this.contrast = contrast;
   }

   @Override
   public void attachChild(int c, int u, ChildElement3 o) {
      super.attachChild(c, u, o);
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String dv = attributes.getValue("bright");
      if (dv != null) {
         this.setBrightness(dv);
      }

      String dv1 = attributes.getValue("contrast");
      if (dv1 != null) {
         this.setContrast(dv1);
      }

      // When an attribute is absent, its field stays null; the superclass still receives the full
      // attribute set afterwards.
      super.startElement(uri, localName, qName, attributes);
   }
}
