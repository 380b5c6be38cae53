/*
 * Element node with no behaviour of its own; every child goes to XmlElement3.attachChild.
 */
package unnamed;

public class Scene3d extends XmlElement3
{

   public Scene3d(int ccpType, int pointer)
   {
      super(ccpType, pointer);
   }

   @Override
   public void attachChild(int cppTypeNo, int id, ChildElement3 obj)
   {
      super.attachChild(cppTypeNo, id, obj);
   }
}
