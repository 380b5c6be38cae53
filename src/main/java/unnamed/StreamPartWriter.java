/*
 * Writes a shape's raw bytes to a temporary file handle and reads them back as the row's image. A
 * shape with null data leaves the row unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class StreamPartWriter implements FieldSetter {
   @Override
   public void apply(MutableTableRow row, ShapeSource source) {
      byte[] data = source.data;

      OutputStream stream;
      try {
         if(data != null) {
            int handle = FileFacade.availableSpace();
            // The handle is recorded on the row before any writing, so it is listed there even if
            // the write then fails.
            row.handles.register(handle);
            stream = FileFacade.openOutput(handle);

            try {
               stream.write(source.data);
            } finally {
               // The stream is closed in finally, before ImageReader reads the same handle, so all
               // bytes are written first.
               stream.close();
            }

            row.image = ImageReader.read(new ResettableTempStream(handle));
         }
      } catch (IOException e) {
         // Any IOException is logged and swallowed; row.image then keeps whatever value it had
         // before.
         Log.logThrowable(e);
      }
   }
}
