/*
 * Wraps a ChunkHeader2 as a SizedStruct body: writeBody delegates to the header's writeTo, and
 * getSize reports a fixed 24 whatever the payload writes.
 */
package unnamed;

import java.io.IOException;

public class WrapperRecord
   extends SizedStruct
{

   public WrapperRecord(int type, ChunkHeader2 chunkHeader)
   {
      super(type);
      
      this.payload = chunkHeader;
   }
   
   @Override
   public void writeBody( EndianDataWriter writer ) throws IOException {
      payload.writeTo( writer );
   }

   @Override
   public long getSize()
   {
      return 24;
   }
   
   private ChunkHeader2 payload;

}
