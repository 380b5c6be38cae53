package unnamed;

public class LabelElement extends XmlElement3
{

   public ItemListElement17 child;

   public String text5;

   public LabelElement(int namespaceId, int nameId)
   {
      super(namespaceId, nameId);
   }

   public void setText(String pText)
   {
      this.text5 = pText;
   }

   /**
    * In namespace 10, element 37 supplies only its text, and 110 is stored as the child; others
    * go to the superclass.
    */
   @Override
   public void attachChild(int namespaceId, int nameId, ChildElement3 pElemStream)
   {
      if (namespaceId == 10)
      {
         switch (nameId)
         {
            case 37:
               setText(((XmlElement3)pElemStream).getText());
               return;
            case 110:
               setChild((ItemListElement17)pElemStream);
               return;
         }
      }
      super.attachChild(namespaceId, nameId, pElemStream);
   }

   public void setChild(ItemListElement17 pChild)
   {
      this.child = pChild;
   }
}
