package unnamed;

public class GroupElement extends ElementBase {
   public ChildList fillStyle;
   public LineStyleElement lineStyle;
   public EffectsElement effects;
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
            this.setLineStyle((LineStyleElement)o);
            return;
         case 1760:
            this.setTransform((BodyProperties)o);
            return;
         case 1929:
            this.setEffects((EffectsElement)o);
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

   public void setLineStyle(LineStyleElement lineStyle) {
      this.lineStyle = lineStyle;
   }

   public void setEffects(EffectsElement effects) {
      this.effects = effects;
   }

   public void setTransform(BodyProperties transform) {
      this.transform = transform;
   }
}
