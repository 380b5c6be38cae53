/*
 * Writes a DeviceModeInfo as the payload of a BinaryBlock built with 3. It reports the info's
 * total size as the payload length and lets the info write its own bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class DelegatingWriter extends BinaryBlock {
   private final DeviceModeInfo delegate;

   public DelegatingWriter() {
      this(new DeviceModeInfo());
   }

   public DelegatingWriter(DeviceModeInfo delegate) {
      super(3);
      this.delegate = delegate;
   }

   @Override
   protected long getPayloadLength() {
      return this.delegate.getTotalSize();
   }

   @Override
   protected void writePayload(OutputStream stream) throws IOException {
      this.delegate.writeTo(stream);
   }
}
