/*
 * Element node whose only data is an Axis2 parsed from its val attribute.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AxisValueElement extends ElementBase {
   public Axis2 axis;

   public AxisValueElement(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void addChildElement(int namespace, int elementId, ChildElement3 child) {
      super.addChildElement(namespace, elementId, child);
   }

   public void setAxis(Axis2 axis) {
      this.axis = axis;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String value;
      // Looked up by qualified name with no namespace; when absent, axis stays null and only
      // ElementBase handles the tag.
      if((value = attributes.getValue("val")) != null) {
         this.setAxis(Axis2.fromValue(value));
      }

      super.startElement(uri, localName, qName, attributes);
   }
}
