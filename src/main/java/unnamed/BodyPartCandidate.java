/*
 * Ranks a message body part by content type and disposition so callers can keep the best one seen
 * and ask whether it is plain text or HTML.
 */
package unnamed;

public class BodyPartCandidate {
   final ReaderProvider owner;
   private int priority;

   public BodyPartCandidate(ReaderProvider provider, String contentType, String disposition) {
      this.owner = provider;
      // Lower is better: inline or empty-disposition text/plain is 0, inline HTML 1, attached
      // plain text 2, attached HTML 3, anything else 4; a null disposition throws
      // NullPointerException.
      this.priority = 4;
      if (disposition.equals("attachment")) {
         if (contentType.equals("text/plain")) {
            this.priority = 2;
         } else if (contentType.equals("text/html")) {
            this.priority = 3;
         }
      } else if (disposition.equals("inline") || disposition.length() == 0) {
         if (contentType.equals("text/plain")) {
            this.priority = 0;
         } else if (contentType.equals("text/html")) {
            this.priority = 1;
         }
      }
   }

   public final boolean isPlainText() {
      return this.priority == 0 || this.priority == 2;
   }

   public final boolean isPreferredOver(BodyPartCandidate other) {
      // Ties are not preferred, so the first candidate of equal rank is kept; a null other always
      // loses.
      return other == null || this.priority < other.priority;
   }

   public final boolean isHtml() {
      return this.priority == 1 || this.priority == 3;
   }
}
