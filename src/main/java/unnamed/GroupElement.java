/*
 * Stores four kinds of child element found under namespace 1 as fill style, line style, effects
 * and transform, chosen by the child's name id. A later child with the same id replaces the
 * earlier one.
 */
package unnamed;

public class GroupElement extends ElementBase {
   public ChildList fillStyle;
   public SectionElement lineStyle;
   public LongValueElement2 effects;
   public BodyProperties transform;

   public GroupElement(int c, int u) {
      super(c, u);
   }

   @Override
   public void attachChild(int namespaceId, int nameId, ChildElement3 o) {
      // Unknown name ids under namespace 1 break out of the inner switch and fall through to
      // default, reaching super.attachChild just as other namespaces do.
      switch(namespaceId) {
      case 1:
         switch(nameId) {
         case 824:
            this.setFillStyle((ChildList)o);
            return;
         case 1419:
            this.setLineStyle((SectionElement)o);
            return;
         case 1760:
            this.setTransform((BodyProperties)o);
            return;
         case 1929:
            this.setEffects((LongValueElement2)o);
            return;
         default:
            break;
         }
      default:
         super.attachChild(namespaceId, nameId, o);
      }
   }

   public void setFillStyle(ChildList fillStyle) {
      this.fillStyle = fillStyle;
   }

   public void setLineStyle(SectionElement lineStyle) {
      this.lineStyle = lineStyle;
   }

   public void setEffects(LongValueElement2 effects) {
      this.effects = effects;
   }

   public void setTransform(BodyProperties transform) {
      this.transform = transform;
   }
}
