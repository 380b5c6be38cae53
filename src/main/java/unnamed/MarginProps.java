package unnamed;

/** 
 * Element with six optional child elements of the same type.
 */
public class MarginProps extends ElementBase {

   //children elements
   
   public TypedWidthElement firstItem;
   public TypedWidthElement secondItem;
   public TypedWidthElement thirdItem;
   public TypedWidthElement fourthItem;
   public TypedWidthElement fifthItem;
   public TypedWidthElement sixthItem;
    
   public MarginProps(int uri, int name) {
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
      if (lsdiNamespace == 35) {
         switch (lsdiName) {
            case 0x17a:
               setFirstItem((TypedWidthElement)childElement);
               return;
            case 0x319:
               setSecondItem((TypedWidthElement)childElement);
               return;
            case 0x44e:
               setThirdItem((TypedWidthElement)childElement);
               return;
            case 0x621:
               setFourthItem((TypedWidthElement)childElement);
               return;
            case 0x6f8:
               setFifthItem((TypedWidthElement)childElement);
               return;
            case 0x79c:
               setSixthItem((TypedWidthElement)childElement);
               return;
            default:
               break;
         }
      }
      super.attachChild(lsdiNamespace, lsdiName, childElement);
   }
   /**
    * Sets the first child element.
    * 
    * @param leftItem first child element
    */
   public void setFirstItem(TypedWidthElement leftItem) {
      this.firstItem = leftItem;
   }
   /**
    * Creates an element child element.
    * 
    * @param uri       namespace URI of the element
    * @param localName local name of the element (without the prefix qualifier)
    * 
    * @return new child element
    */
   @Override
   public ChildElement3 createChild(int uri, int localName) {
      //try to create the element for each section from this element
      if (uri == 35) {
         switch (localName) {
            case 0x17a:
               return new TypedWidthElement(uri, localName);
            case 0x319:
               return new TypedWidthElement(uri, localName);
            case 0x44e:
               return new TypedWidthElement(uri, localName);
            case 0x621:
               return new TypedWidthElement(uri, localName);
            case 0x6f8:
               return new TypedWidthElement(uri, localName);
            case 0x79c:
               return new TypedWidthElement(uri, localName);
            default:
               break;
         }
      }
      
      //not created yet, let the superclass handle this element
      return super.createChild(uri, localName);
   }
   /**
    * Sets the second child element.
    * 
    * @param rightItem second child element
    */
   public void setSecondItem(TypedWidthElement rightItem) {
      this.secondItem = rightItem;
   }
   /**
    * Sets the third child element.
    * 
    * @param topItem third child element
    */
   public void setThirdItem(TypedWidthElement topItem) {
      this.thirdItem = topItem;
   }
   /**
    * Sets the fourth child element.
    * 
    * @param bottomItem fourth child element
    */
   public void setFourthItem(TypedWidthElement bottomItem) {
      this.fourthItem = bottomItem;
   }
   /**
    * Sets the fifth child element.
    * 
    * @param rightItem fifth child element
    */
   public void setFifthItem(TypedWidthElement rightItem) {
      this.fifthItem = rightItem;
   }
   /**
    * Sets the sixth child element.
    * 
    * @param footerItem sixth child element
    */
   public void setSixthItem(TypedWidthElement footerItem) {
      this.sixthItem = footerItem;
   }
}
