/*
 * Collects three kinds of namespace-0 child: two TimeTrackElement slots and a ChildListElement,
 * each chosen by child id.
 */
package unnamed;

public class TimeTrackContainer extends XmlElement3 {
   public TimeTrackElement track;
   public TimeTrackElement altTrack;
   public ChildListElement child;

   public TimeTrackContainer(int namespace, int id) {
      super(namespace, id);
   }

   @Override
   public void attachChild(int namespace, int id, ChildElement3 element) {
      switch(namespace) {
      case 0:
         switch(id) {
         // Ids 793 and 1780 both expect a TimeTrackElement but land in separate fields. A second
         // child with the same id replaces the first.
         case 793:
            this.setTrack((TimeTrackElement) element);
            return;
         case 824:
            this.setChild((ChildListElement) element);
            return;
         case 1780:
            this.setAltTrack((TimeTrackElement) element);
            return;
         }
      }

      // Other namespaces and ids go to the superclass.
      super.attachChild(namespace, id, element);
   }

   public void setTrack(TimeTrackElement track) {
      this.track = track;
   }

   public void setChild(ChildListElement child) {
      this.child = child;
   }

   public void setAltTrack(TimeTrackElement trackElement) {
      this.altTrack = trackElement;
   }
}
