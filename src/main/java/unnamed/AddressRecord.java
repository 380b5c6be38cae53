/*
 * Reads a record header followed by a four-byte address and renders it as dotted text.
 */
package unnamed;

import java.io.IOException;

class AddressRecord {
   private final byte[] address;
   private final NameFlags header;

   AddressRecord(DataReader r) throws IOException {
      this.address = new byte[4];
      // The header is read before the address bytes; swapping these steps would misalign both with
      // the stream.
      this.header = new NameFlags(r);
      r.read(this.address);
   }

   public final String getAddress() {
      return (this.address[0] & 255)
         + "."
         + (this.address[1] & 255)
         + "."
         + (this.address[2] & 255)
         + "."
         + (this.address[3] & 255);
   }

   @Override
   public String toString() {
      String format = "Type: %s, Name: %s, Address: %s.";
      Object[] args = new Object[]{this.header.getKind(), this.header.getNodeTypeName(), this.getAddress()};
      return String.format(format, args);
   }
}
