/*
 * Reads two attributes of an XML element, animBg as a Boolean and bld as a string, and keeps its
 * background properties (bgPr: the fill); other children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BackgroundElement extends ElementBase {
   public String bld;
   /**
    * Boxed so that null can mean the attribute was absent, as opposed to an explicit false.
    */
   public Boolean animBg;
   /** The background properties (bgPr, 24/328): the background's fill. */
   public BlendContainer fill;

   public BackgroundElement(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      if (namespace == 24 && elementId == 328) {
         fill = (BlendContainer) child;
         return;
      }
      super.attachChild(namespace, elementId, child);
   }

   public void setAnimBg(Boolean animBg) {
      this.animBg = animBg;
   }

   @Override
   public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
      // Both names are looked up without a namespace; when an attribute is missing its field keeps
      // its prior value, normally null.
      String animBgValue = attributes.getValue("animBg");
      if(animBgValue != null) {
         this.setAnimBg(BooleanParser.valueOf(animBgValue));
      }

      String bldValue = attributes.getValue("bld");
      if(bldValue != null) {
         this.setBld(bldValue);
      }

      // The base class is called only after both attributes are stored.
      super.startElement(namespaceUri, localName, qName, attributes);
   }

   public void setBld(String bld) {
      this.bld = bld;
   }
}
