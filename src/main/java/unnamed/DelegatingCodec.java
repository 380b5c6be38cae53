package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Forwards everything to another Atom. The protected constructor leaves the delegate null, so
 * setDelegate must run before any other call.
 */
public class DelegatingCodec extends Atom {
   private Atom delegate;

   protected DelegatingCodec() {
      // The superclass gets null because state lives in the delegate.
      super((Atom)null);
      this.delegate = null;
   }

   public DelegatingCodec(Atom delegate) {
      super((Atom)null);
      this.delegate = delegate;
   }

   @Override
   public final AsnTag getFormat() {
      return this.delegate.getFormat();
   }

   @Override
   public final void setFormat(AsnTag format) {
      this.delegate.setFormat(format);
   }

   protected void setDelegate(Atom delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void writeTo(PartSerializer serializer, OutputStream stream) throws IOException {
      this.delegate.writeTo(serializer, stream);
   }

   @Override
   public String toString() {
      return this.delegate.toString();
   }
}
