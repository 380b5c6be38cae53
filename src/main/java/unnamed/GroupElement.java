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
   public void attachChild(int c, int u, ChildElement3 o) {
      // Under code 1 each listed child fills one field and a later duplicate replaces the earlier
      // one. Code 1760 is stored as transform, and unlisted codes go to the superclass.
      switch(c) {
      case 1:
         switch(u) {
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
         super.attachChild(c, u, o);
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
