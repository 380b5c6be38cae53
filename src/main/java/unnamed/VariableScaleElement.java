/*
 * Parses an element with an optional varScale attribute and two typed children in namespace 24.
 * startElement converts the attribute through BooleanParser.valueOf before the base class runs.
 * addChild stores the two listed ids in fields and passes every other child to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VariableScaleElement
extends ElementBase
{
   public PositionElement scaleRange;
   public TextStyleRefs scaleFactor;
   public Boolean varScale;
   
   public VariableScaleElement(int namespace, int elementId)
   {
      super(namespace, elementId);
   }
   

   public void setVarScale(Boolean varScale)
   {
      this.varScale = varScale;
   }
      
   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child)
   {
      // Unlisted namespaces and ids reach super.addChild; a listed id carrying another child type
      // throws ClassCastException.
      switch (namespace) {
      default:
         break;
      
      case 24:
         switch (elementId) {
         case 1623:
            setScaleFactor((TextStyleRefs) child);
            return;
         case 1355:
            setScaleRange((PositionElement) child);
            return;
         }
      }
      super.attachChild(namespace, elementId, child);
   }

   public void setScaleFactor(TextStyleRefs scaleFactor)
   {
      this.scaleFactor = scaleFactor;
   }

   public void setScaleRange(PositionElement scaleRange)
   {
      this.scaleRange = scaleRange;
   }

   @Override
   public void startElement(String namespaceURI, String localName,
      String qName, Attributes attrs)
   {
      // Without the attribute varScale keeps its previous value, which is null on a new element.
      String attr = attrs.getValue("varScale");
      if (attr != null) {
         setVarScale(BooleanParser.valueOf(attr));
      }
      super.startElement(namespaceURI, localName, qName, attrs);
   }

}
