package unnamed;

/**
 * Adds no fields; every child goes to the base handler.
 */
public class LegacyDrawingPart extends XmlElement3
{

   @Override
   public void attachChild(int cppTypeNo, int id, ChildElement3 obj)
   {
      super.attachChild(cppTypeNo, id, obj);
   }

   public LegacyDrawingPart(int ccpType, int pointer)
   {
      super(ccpType, pointer);
   }
}
