/*
 * Represents an HTML-style comment node over a source range. Its text is cut from the source
 * between a four-character opener and a three-character closer, unless commentText is set. As an
 * end node it only reports itself to the handler, and its value is always empty. format returns
 * the raw source or rewraps commentText in comment markers. toString builds a one-line debugging
 * view with escaped tabs and line breaks, cut off once it reaches about 77 characters.
 */
package unnamed;

public class RemComment extends AbstractNode implements EndNode {

   /**
    * When non-null, this replaces the source range in getText, format and toString.
    */
   protected String commentText = null;


   public RemComment(ParserLocation parent, int startPosition, int endPosition) {
      super(parent, startPosition, endPosition);
   }

   @Override
   public void addBody(AbstractHandler s) {
      s.onEndNode(this);
   }

   @Override
   public String getText() {
      String text;
      if(this.commentText == null) {
         int start = this.getStartPosition();
         int end = this.getEndPosition();
         // Skips the opener and the closer. For example, range 10..20 yields source text 14..17,
         // and any range of 7 or fewer characters gives an empty string.
         start += 4;
         end -= 3;
         if(start >= end) {
            text = "";
         } else {
            text = this.type.getText(start, end);
         }
      } else {
         text = this.commentText;
      }

      return text;
   }

   @Override
   public String getValue() {
      return "";
   }

   @Override
   public String format(boolean xhtml) {
      // The extra capacity of 7 covers the four-character opener and three-character closer added
      // around commentText.
      return this.commentText == null?this.type.getText(this.getStartPosition(), this.getEndPosition()):new StringBuffer(this.commentText.length() + 7).append("<!--").append(this.commentText).append("-->").toString();
   }

   @Override
   public String toString() {
      int startPosition = this.getStartPosition();
      int endPosition = this.getEndPosition();
      StringBuffer buff = new StringBuffer(endPosition - startPosition + 20);
      if(this.commentText == null) {
         TextPointer internalStartPosition = new TextPointer(this.getType(), startPosition);
         TextPointer internalEndPosition = new TextPointer(this.getType(), endPosition);
         buff.append("Rem (");
         buff.append(internalStartPosition);
         buff.append(",");
         buff.append(internalEndPosition);
         buff.append("): ");
         startPosition += 4;
         internalStartPosition.setPosition(startPosition);

         // Reading stops at the closer. Otherwise the do-while keeps appending characters until
         // the buffer holds 77, then adds "...".
         int max = endPosition - 3;
         do {
            if(internalStartPosition.getPosition() >= max) {
               return buff.toString();
            }

            // A character that fails to read is skipped without appending anything.
            try {
               char st = this.type.readChar(internalStartPosition);
               switch(st) {
               case '\t':
                  buff.append("\\t");
                  break;
               case '\n':
                  buff.append("\\n");
                  break;
               case '\r':
                  buff.append("\\r");
                  break;
               default:
                  buff.append(st);
               }
            } catch (ReadException e) {
               // unreadable characters are skipped
            }
         } while(77 > buff.length());

         buff.append("...");
      } else {
         // Positions are printed here as plain ints, unlike the TextPointer form used for the
         // source-backed case.
         buff.append("Rem (");
         buff.append(startPosition);
         buff.append(",");
         buff.append(endPosition);
         buff.append("): ");

         for(int index = 0; index < this.commentText.length(); ++index) {
            char ch = this.commentText.charAt(index);
            switch(ch) {
            case '\t':
               buff.append("\\t");
               break;
            case '\n':
               buff.append("\\n");
               break;
            case '\r':
               buff.append("\\r");
               break;
            default:
               buff.append(ch);
            }

            // Counts escapes as two characters, so for example a comment of 80 tabs stops after
            // fewer than 40 of them.
            if(77 <= buff.length()) {
               buff.append("...");
               break;
            }
         }
      }

      return buff.toString();
   }
}
