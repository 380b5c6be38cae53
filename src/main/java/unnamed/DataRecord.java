/*
 * Wraps a serialized payload as a pipe message: writeBody emits a header block and then the
 * payload bytes. A serialization failure in the constructor is logged and kept, and writeHeader
 * rethrows it, so the failure surfaces only when the record is written. headerSize and totalSize
 * count bytes for the same layout.
 */
package unnamed;

import java.io.IOException;

public class DataRecord extends PipeMessage {
   private final int count;
   private long streamOffset;
   private int flags;
   private IOException readError;
   private byte[] payload;
   private byte[] extension;
   private Uuid optionalHeader;

   public DataRecord(BlockHeader2 transport, int typeId, BinaryStructure payload) {
      super(transport, typeId);
      this.count = payload.computeSize();

      try {
         this.payload = payload.toBytes();
      } catch (IOException e) {
         // Kept rather than thrown; payload stays null in this case.
         this.readError = e;
         Logger2.logException(this.readError);
      }

   }

   @Override
   public void writeBody(EndianDataWriter wtr) throws IOException {
      this.writeHeader(wtr);
      wtr.write(this.payload);
   }

   public void writeHeader(EndianDataWriter wtr) throws IOException {
      if(this.readError != null) {
         throw this.readError;
      } else {
         int extensionSize = this.extension != null?this.extension.length:0;
         // The transport is adjusted before transport.write below, so its data offset and flag 128
         // describe the bytes that follow it.
         this.transport.setDataOffset(extensionSize);
         if(this.optionalHeader != null) {
            this.transport.addFlags(128);
         }

         this.transport.write(wtr);
         wtr.writeLongAsInt(this.streamOffset);
         wtr.writeShort(this.flags);
         wtr.writeShort(this.count);
         if(this.optionalHeader != null) {
            wtr.write(this.optionalHeader.getBytes());
         }

         if(this.extension != null) {
            wtr.write(this.extension);
         }

      }
   }

   public int headerSize() {
      int size = 0;
      if(this.optionalHeader != null) {
         size += 16;
      }

      // Fixed part is 24 bytes; e.g. with the 16-byte optional header and a 10-byte extension the
      // result is 24 + 16 + 10 = 50.
      int size1 = size + 24;
      size1 += this.extension != null?this.extension.length:0;
      return size1;
   }

   public int totalSize() {
      // Throws NullPointerException if the constructor failed to serialize, since payload was
      // never assigned.
      return this.headerSize() + this.payload.length;
   }

   public byte[] getPayload() {
      return this.payload;
   }
}
