/*
 * Parser element for header, section, body and footer children from namespace 0. createChild
 * builds the body element itself, and addChild files each finished child into its field by indexed
 * name; children with other names go to ElementBase.
 */
package unnamed;

public class PartHandler extends ElementBase
{
   public ConstructedValue header;
   public SimpleNode section;
   public TransformElement2 body;
   public FooterInfo footer;

   public PartHandler(int namespaceId, int indexedName)
   {
      super(namespaceId, indexedName);
   }

   @Override
   public void attachChild(int namespaceId, int indexedName, ChildElement3 newChild)
   {
      if (namespaceId == 0)
      {
         // 0x0338 is the header, 0x07b2 the footer, 0x07d9 the section and 0x0829 the body. A
         // later child with the same name replaces the earlier one.
         switch (indexedName)
         {
         case 0x0338:
            this.setHeader((ConstructedValue)newChild);
            return;
         case 0x07b2:
            this.setFooter((FooterInfo)newChild);
            return;
         case 0x07d9:
            this.setSection((SimpleNode)newChild);
            return;
         case 0x0829:
            this.setBody((TransformElement2)newChild);
            return;
         default:
            break;
         }
      }

      super.attachChild(namespaceId, indexedName, newChild);
   }

   public void setHeader(ConstructedValue newValue)
   {
      this.header = newValue;
   }

   public void setSection(SimpleNode newValue)
   {
      this.section = newValue;
   }

   public void setBody(TransformElement2 newValue)
   {
      this.body = newValue;
   }

   @Override
   public ChildElement3 createChild(int namespaceId, int indexedName)
   {
      // Only the body is built here, which guarantees the TransformElement2 cast in addChild; the
      // other three come from super.createChild.
      if (namespaceId == 0)
      {
         switch (indexedName)
         {
         case 0x0829:
            return new TransformElement2(namespaceId, indexedName);
         default:
            break;
         }
      }
      return super.createChild(namespaceId, indexedName);
   }

   public void setFooter(FooterInfo newValue)
   {
      this.footer = newValue;
   }
}
