/*
 * XML element node that adds nothing of its own; children go straight to XmlElement3.attachChild.
 */
package unnamed;

public class LegacyDrawingPart extends XmlElement3
{

   @Override
   public void attachChild(int namespaceId, int nameId, ChildElement3 obj)
   {
      super.attachChild(namespaceId, nameId, obj);
   }

   public LegacyDrawingPart(int namespaceId, int nameId)
   {
      super(namespaceId, nameId);
   }
}
