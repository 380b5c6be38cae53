/*
 * Routes three kinds of parsed child in namespace 6 into their own fields, each through a setter,
 * and passes every other child to the base class. The fields start null, and a repeated id
 * overwrites the earlier child.
 */
package unnamed;

public class SectionPropsElement
extends ElementBase
{
   public SlideMasterPart sectionProps;
   public ChildRefsElement tableProps;
   public BodyProperties drawingProps;
   
   public SectionPropsElement(int namespace, int elementId)
   {
      super(namespace, elementId);
   }
   
   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child)
   {
      // Any other namespace, or an id in namespace 6 that no case lists, falls through to
      // super.addChild; the casts throw ClassCastException if a listed id carries a child of
      // another type.
      switch (namespace) {
      default:
         break;
      
      case 6:
         switch (elementId) {
         case 347:
            setSectionProps((SlideMasterPart) child);
            return;
         case 1760:
            setDrawingProps((BodyProperties) child);
            return;
         case 1317:
            setTableProps((ChildRefsElement) child);
            return;
         }
      }
      super.attachChild(namespace, elementId, child);
   }

   public void setSectionProps(SlideMasterPart sectionProps)
   {
      this.sectionProps = sectionProps;
   }

   public void setTableProps(ChildRefsElement tableProps)
   {
      this.tableProps = tableProps;
   }

   public void setDrawingProps(BodyProperties drawingProps)
   {
      this.drawingProps = drawingProps;
   }
}
