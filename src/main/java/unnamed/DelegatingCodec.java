/*
 * Wraps another Atom and forwards tag reads, tag writes, encoding and toString to it, so the tag
 * lives with the delegate and the base gets null. The no-argument constructor leaves the delegate
 * null, so a subclass must call setDelegate before any forwarded call.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class DelegatingCodec extends Atom {
   private Atom delegate;

   protected DelegatingCodec() {
      super((AsnTag)null);
      this.delegate = null;
   }

   public DelegatingCodec(Atom delegate) {
      super((AsnTag)null);
      this.delegate = delegate;
   }

   @Override
   public final AsnTag getTag() {
      return this.delegate.getTag();
   }

   @Override
   public final void setTag(AsnTag format) {
      this.delegate.setTag(format);
   }

   protected void setDelegate(Atom delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void encode(PartSerializer serializer, OutputStream stream) throws IOException {
      this.delegate.encode(serializer, stream);
   }

   @Override
   public String toString() {
      return this.delegate.toString();
   }
}
