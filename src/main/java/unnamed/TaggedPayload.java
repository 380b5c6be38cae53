/*
 * Immutable holder pairing a status tag and label with a printer error, rendered by toString as
 * the three joined by commas.
 */
package unnamed;

public class TaggedPayload {
   private final ResumeStatus tag;
   private final String label;
   private final PrinterError payload;

   public TaggedPayload(ResumeStatus tag, String label, PrinterError payload) {
      this.tag = tag;
      this.label = label;
      this.payload = payload;
   }

   public ResumeStatus getTag() {
      return tag;
   }

   public String getLabel() {
      return label;
   }

   public PrinterError getPayload() {
      return payload;
   }
    
   @Override
   public String toString(){
    // A null tag or payload throws NullPointerException here; a null label prints as "null".
    return tag.toString() + "," + label + "," + payload.toString();
 }
   
}
