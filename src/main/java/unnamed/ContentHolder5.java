/*
 * Keeps the one nested element of a fixed namespace and id as content; every other child is passed
 * to ElementBase.
 */
package unnamed;

public class ContentHolder5 extends ElementBase {
   public SectionHandler content;

   public ContentHolder5(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      // Namespace 16 id 1207 replaces content, so if it appears twice the later one wins; a child
      // of another type makes the cast throw ClassCastException.
      if(namespace == 16) {
         switch(elementId) {
         case 1207:
            this.setContent((SectionHandler)child);
            return;
         default:
            break;
         }
      }

      super.attachChild(namespace, elementId, child);
   }

   public void setContent(SectionHandler content) {
      this.content = content;
   }
}
