/*
 * Routes three known children of namespace 35 into typed fields and leaves every other child to
 * the base class.
 */
package unnamed;

public class ObjectPropertyHandler extends XmlElement3
{
   public WmlValueElement rangeStart;
   public WmlValueElement rangeEnd;
   public StyleValueElement2 tableRef;

   @Override
   public void attachChild(int cppTypeNo, int id, ChildElement3 obj)
   {
      // Ids 736 and 737 go to rangeStart and rangeEnd, and 741 goes to tableRef; a later child
      // with the same id replaces the earlier one, and the cast throws if obj has another type.
      if(cppTypeNo == 35)
      {
         switch(id)
         {
            case 736:
               setRangeStart((WmlValueElement)obj);
               return;
            case 737:
               setRangeEnd((WmlValueElement)obj);
               return;
            case 741:
               setTableRef((StyleValueElement2)obj);
               return;
            default:
               break;
         }
      }
      super.attachChild(cppTypeNo, id, obj);
   }

   public void setTableRef(StyleValueElement2 tableRef)
   {
      this.tableRef = tableRef;
   }

   public void setRangeStart(WmlValueElement rangeStart)
   {
      this.rangeStart = rangeStart;
   }

   public void setRangeEnd(WmlValueElement rangeEnd)
   {
      this.rangeEnd = rangeEnd;
   }

   public ObjectPropertyHandler(int ccpType, int pointer)
   {
      super(ccpType, pointer);
   }
}
