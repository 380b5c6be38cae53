package unnamed;

/** 
 * Element with a resource and a body child element.
 */
public class ContentNode extends ElementBase {

   //children elements
   public DualPropertyElement body;
   public AnchorInfo resource;

   public ContentNode(int uri, int name)  {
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
      if (lsdiNamespace == 0) {
         switch (lsdiName) {
            case 411:
               setResource((AnchorInfo)childElement);
               return;
            case 414:
               setBody((DualPropertyElement)childElement);
               return;
            default:
               break;
         }
      }
      super.attachChild(lsdiNamespace, lsdiName, childElement);
   }
   /**
    * Sets the resource child element.
    * 
    * @param resource resource child element
    */
   public void setResource(AnchorInfo resource) {
      this.resource = resource;
   }
   /**
    * Sets the body child element.
    * 
    * @param body body child element
    */
   public void setBody(DualPropertyElement body) {
      this.body = body;
   }
}
