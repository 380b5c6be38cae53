/*
 * Gathers bytes written to the stream into a text buffer and sends each finished line to
 * Log.logDebug; partial text waits in the buffer until a newline, an explicit flush or close.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class LogOutputStream extends OutputStream {
   private StringBuffer buffer = new StringBuffer();

   public LogOutputStream() {
   }

   /**
    * Splits at the last newline only. Text up to and including it is buffered and logged as one
    * entry, and any tail stays buffered. For "a\nb\nc", "a\nb\n" is logged and "c" remains.
    */
   private void appendLine(String text) {
      int lastNewline = text.lastIndexOf("\n");
      if(lastNewline != -1) {
         this.buffer.append(text.substring(0, lastNewline + 1));
         this.flush();
         this.buffer.append(text.substring(lastNewline + 1));
      } else {
         this.buffer.append(text);
      }

   }

   @Override
   public void close() {
      if(this.buffer.length() > 0) {
         Log.logDebug(this.buffer.toString());
      }

      this.buffer = null;
   }

   @Override
   public void flush() {
      if(this.buffer.length() > 0) {
         Log.logDebug(this.buffer.toString());
         this.buffer.setLength(0);
      }

   }

   @Override
   public void write(int b) {
      // Each byte is cast to one char with no charset decoding; byte 10 ends the line, so the
      // newline itself is logged at the end of the entry.
      this.buffer.append((char)b);
      if(b == 10) {
         this.flush();
      }

   }

   @Override
   public void write(byte[] bytes) throws IOException {
      if(bytes == null) {
         throw new IOException();
      } else {
         // Decodes with the platform default charset, unlike write(int), which casts bytes one by
         // one.
         this.appendLine(new String(bytes));
      }
   }

   @Override
   public void write(byte[] bytes, int offset, int length) throws IOException {
      if(bytes == null || offset < 0 || length < 0 || offset + length > bytes.length) {
         throw new IOException();
      }

      this.appendLine(new String(bytes, offset, length));
   }
}
