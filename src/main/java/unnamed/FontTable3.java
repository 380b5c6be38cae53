package unnamed;

/**
 * Element with a color space and a pattern child element.
 */
public class FontTable3 extends ElementBase {

   public FooterInfo colorSpace;
   
   public RunElement pattern;
   
   public FontTable3(int uri, int name) {
      super(uri, name);
   }
   /**
    * Adds a child element to this element.
    * 
    * @param lsdiNamespace namespace id of the child element
    * @param lsdiName name id of the child element
    * @param childElement child element that should be added to this element
    */
   @Override
   public void attachChild(int lsdiNamespace, int lsdiName, ChildElement3 childElement) {
      if (lsdiNamespace == 1) {
         switch (lsdiName) {
            case 0x61f:
               setColorSpace((FooterInfo)childElement);
               return;
            case 0x702:
               setPattern((RunElement)childElement);
               return;
            default:
               break;
         }
      }
      super.attachChild(lsdiNamespace, lsdiName, childElement);
   }
   /**
    * Sets the pattern child element.
    * 
    * @param pattern pattern child element
    */
   public void setPattern(RunElement pattern) {
      this.pattern = pattern;
   }
   /**
    * Sets the color space child element.
    * 
    * @param colorSpace color space child element
    */
   public void setColorSpace(FooterInfo colorSpace) {
      this.colorSpace = colorSpace;
   }
}
