/*
 * Document reader that drains an input stream fully into memory. It wraps the bytes either as a
 * ByteArrayResource that carries the content type or as a ByteDrawingNode. charsetName is taken
 * from TextUtils2's default charset when the class loads.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamBytesFactory implements DocumentReader {
   private static String charsetName;

   public ReaderProvider readWithEncoding(InputStream stream, String contentType) throws IOException {
      return new ByteArrayResource(readAllBytes(stream), contentType);
   }

   /**
    * A null stream throws IllegalArgumentException, and an empty stream gives a zero-length array.
    * The stream is never closed here.
    */
   private static byte[] readAllBytes(InputStream stream) throws IOException {
      if(stream == null) {
         throw new IllegalArgumentException("Input stream may not be null");
      } else {
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         byte[] buffer = new byte[2048];
         int read = 0;

         // Copies in chunks of up to 2048 bytes until read returns -1 at end of stream.
         while((read = stream.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }

         return output.toByteArray();
      }
   }

   public AbstractDrawingNode readDocument(InputStream stream) throws IOException {
      return new ByteDrawingNode(readAllBytes(stream));
   }

   static {
      charsetName = TextUtils2.DEFAULT_CHARSET.name();
   }
}
