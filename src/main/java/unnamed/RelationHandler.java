/*
 * Keeps two known children of namespace 7 in typed fields and passes every other child to the base
 * class.
 */
package unnamed;

public class RelationHandler extends XmlElement3
{
   public AnchorInfo relation;
   public TableElement hyperlink;

   public void setHyperlink(TableElement hyperlink)
   {
      this.hyperlink = hyperlink;
   }

   public void setRelation(AnchorInfo relation)
   {
      this.relation = relation;
   }

   @Override
   public void attachChild(int cppTypeNo, int id, ChildElement3 obj)
   {
      // Id 412 sets hyperlink and 414 sets relation; a later match overwrites the field.
      if(cppTypeNo == 7)
      {
         switch(id)
         {
            case 412:
               setHyperlink((TableElement)obj);
               return;
            case 414:
               setRelation((AnchorInfo)obj);
               return;
            default:
               break;
         }
      }
      super.attachChild(cppTypeNo, id, obj);
   }

   public RelationHandler(int ccpType, int pointer)
   {
      super(ccpType, pointer);
   }
}
