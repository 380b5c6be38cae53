/*
 * Writes text with a configurable left indent to a file or a console stream. resolveOutput must
 * run first to pick the target from owner.locate. For an ordinary file name, open then creates the
 * stream, while the two special names set a console stream directly. print splits text into lines
 * so that write can insert the indent at each line start, and addIndent queues a change that
 * applies on the next write.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;

public final class IndentedFileWriter {
   private static final String SPACES = "                                                                                                                                                                                                        ";
   protected boolean atLineStart;
   protected DiagramDescriptor owner;
   protected String name;
   protected int index;
   protected int[] codes;
   protected File file;
   protected String pathKey;
   protected PrintStream out;
   private int pendingIndent;
   private byte[] indentBytes;
   private int indent;

   private IndentedFileWriter() {
      this.atLineStart = true;
   }

   protected IndentedFileWriter(DiagramDescriptor owner, String pathKey, String name, int index) {
      this.atLineStart = true;
      this.owner = owner;
      this.name = name.toLowerCase();
      this.codes = DiagramDescriptor.computeDigest(this.name);
      (new ExpressionEvaluator(this.codes)).evaluate(DiagramDescriptor.defaultOptions);
      this.index = index;
      this.file = null;
      this.pathKey = pathKey;
      this.out = null;
   }

   // Applies any pending indent change (clamped to the available spaces) and indents at the start of a line.
   private void write(byte[] bytes) throws IOException {
      // Clamping keeps indent within 0..SPACES.length(), so the substring below cannot throw;
      // clearing indentBytes forces the cached spaces to be rebuilt for the new width.
      if (this.pendingIndent != 0) {
         this.indent += this.pendingIndent;
         this.pendingIndent = 0;
         if (this.indent < 0) {
            this.indent = 0;
         } else if (this.indent > SPACES.length()) {
            this.indent = SPACES.length();
         }

         this.indentBytes = null;
      }

      if (this.atLineStart) {
         if (this.indent > 0) {
            if (this.indentBytes == null) {
               this.indentBytes = SPACES.substring(0, this.indent).getBytes();
            }

            this.out.write(this.indentBytes);
         }

         this.atLineStart = false;
      }

      this.out.write(bytes);
   }

   protected void addIndent(int delta) {
      // Pending changes do not accumulate unless they cancel. With 2 pending, addIndent(3) gives
      // 5, which is neither 3 nor 0, so pending becomes 3. Pending 2 followed by addIndent(-2)
      // leaves 0.
      this.pendingIndent += delta;
      if (this.pendingIndent != delta && this.pendingIndent != 0) {
         this.pendingIndent = delta;
      }

   }

   public boolean open() throws FileNotFoundException {
      if (this.out == null) {
         try {
            this.out = new PrintStream(this.file);
         } catch (FileNotFoundException e) {
            // On failure, file is cleared and the exception is rethrown, so out stays null.
            this.file = null;
            throw e;
         }
      }

      return true;
   }

   // "-" selects standard output and "!" standard error.
   protected boolean resolveOutput() {
      boolean result = true;
      if (this.out == null) {
         String outName = this.owner.locate(this.pathKey);
         if (outName == null) {
            result = false;
         } else {
            this.setIndent(0);
            this.file = new File(outName);
            if (this.file.getName().equals("-")) {
               this.out = System.out;
            } else if (this.file.getName().equals("!")) {
               this.out = System.err;
            }
         }
      }

      return result;
   }

   protected void print(String text) throws IOException {
      int textLen = text.length();
      int end;

      for(int start = 0; start < textLen; start = end) {
         // Each chunk ends just after a '\n'. For "a\nb" the chunks are "a\n", after which
         // atLineStart is true, and "b", after which it is false, so the next write indents only
         // when it follows a newline.
         end = text.indexOf(10, start) + 1;
         boolean newline = end > 0;
         if (!newline) {
            end = textLen;
         }

         this.write(text.substring(start, end).getBytes());
         this.atLineStart = newline;
      }

   }

   protected void setIndent(int indent) {
      this.indent = indent;
      // A nonzero indent leaves atLineStart false, so the current line is not indented until a
      // newline is printed.
      this.atLineStart = indent == 0;
      this.pendingIndent = 0;
      this.indentBytes = null;
   }
}
