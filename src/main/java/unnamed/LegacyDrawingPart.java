package unnamed;

/**
 * Adds no fields; every child goes to the base handler.
 */
public class LegacyDrawingPart extends XmlElement3
{

   @Override
   public void handleChild(int cppTypeNo, int id, ChildElement3 obj)
   {
      super.handleChild(cppTypeNo, id, obj);
   }

   public LegacyDrawingPart(int ccpType, int pointer)
   {
      super(ccpType, pointer);
   }
}
