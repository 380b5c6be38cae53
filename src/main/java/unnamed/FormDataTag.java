/*
 * Grid element that additionally keeps the PayloadElement child attached under namespace 35,
 * element id 1883; every other child goes to ColumnGrid.
 */
package unnamed;

public class FormDataTag extends ColumnGrid {
   public PayloadElement formData;

   public FormDataTag(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      if(namespace == 35) {
         switch(elementId) {
         case 1883:
            this.setFormData((PayloadElement)child);
            return;
         }
      }

      super.attachChild(namespace, elementId, child);
   }

   /**
    * A later matching child replaces an earlier one.
    */
   public void setFormData(PayloadElement formData) {
      this.formData = formData;
   }
}
