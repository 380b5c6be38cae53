/*
 * Writes a shape's raw bytes to a temporary file handle and reads them back as the contact's photo. A
 * shape with null data leaves the contact unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class StreamPartWriter implements FieldSetter {
   @Override
   public void visit(GlyphShape row, ShapeSource source) {
      byte[] data = source.data;

      OutputStream stream;
      try {
         if(data != null) {
            int handle = FileFacade.availableSpace();
            // The handle is recorded on the row before any writing, so it is listed there even if
            // the write then fails.
            row.handles.add(handle);
            stream = FileFacade.openOutput(handle);

            try {
               stream.write(source.data);
            } finally {
               // The stream is closed in finally, before ImageReader reads the same handle, so all
               // bytes are written first.
               stream.close();
            }

            row.photo = PhotoDecoder.create(new ResettableTempStream(handle));
         }
      } catch (IOException e) {
         // Any IOException is logged and swallowed; row.photo then keeps whatever value it had
         // before.
         Log.logThrowable(e);
      }
   }
}
