/*
 * Reads flip and rotation attributes of an XML element and keeps two nested elements in their own
 * fields. Attributes are parsed in startElement; the two children arrive later through
 * handleChild, keyed by namespace 0 ids 823 and 1338, and everything else goes to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TransformElement2 extends ElementBase {
   /**
    * flipH, flipV and rot are boxed, so each stays null when its attribute is absent.
    */
   public Boolean flipH;
   public Boolean flipV;
   public Integer rot;
   public ShapeItem shapeProps;
   public PositionElement textBody;

   public TransformElement2(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      // Each matched id replaces its field, so the last such child wins; a child of another type
      // makes the cast throw ClassCastException.
      if(namespace == 0) {
         switch(elementId) {
         case 823:
            this.setShapeProps((ShapeItem)child);
            return;
         case 1338:
            this.setTextBody((PositionElement)child);
            return;
         default:
            break;
         }
      }

      super.attachChild(namespace, elementId, child);
   }

   public void setTextBody(PositionElement textBody) {
      this.textBody = textBody;
   }

   public void setShapeProps(ShapeItem shapeProps) {
      this.shapeProps = shapeProps;
   }

   public void setFlipH(Boolean flipH) {
      this.flipH = flipH;
   }

   public void setFlipV(Boolean flipV) {
      this.flipV = flipV;
   }

   public void setRot(Integer rot) {
      this.rot = rot;
   }

   @Override
   public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
      // Attribute names are unqualified; each one is parsed only when present, in the order flipH,
      // flipV, rot.
      String flipHValue = attributes.getValue("flipH");
      if(flipHValue != null) {
         this.setFlipH(BooleanParser.valueOf(flipHValue));
      }

      String flipVValue = attributes.getValue("flipV");
      if(flipVValue != null) {
         this.setFlipV(BooleanParser.valueOf(flipVValue));
      }

      String rotValue = attributes.getValue("rot");
      if(rotValue != null) {
         // The text value is turned into an Integer by getInteger.
         this.setRot(getInteger(rotValue));
      }

      super.startElement(namespaceUri, localName, qName, attributes);
   }
}
