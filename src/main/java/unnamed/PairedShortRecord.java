/*
 * Serializes a fixed layout of a Uuid header followed by two shorts; write and read use the same
 * order, so a record written by one reads back field for field through the other.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public class PairedShortRecord
{

   public PairedShortRecord(Uuid header, int firstShort, int secondShort)
   {
      super();
      this.header = header;
      this.firstValue = firstShort;
      this.secondValue = secondShort;
   }

   /**
    * Leaves every field unset; read must run before write or header is null.
    */
   PairedShortRecord()
   {
   }

   public void write(EndianDataWriter writer)
         throws IOException
   {
      writer.write(header.getBytes());
      
      writer.writeShort(firstValue);
      writer.writeShort(secondValue);
   }

   public void read(DataReader reader) throws IOException
   {
      header = new Uuid();
      header.readFrom( reader );
      
      firstValue = reader.readShort();
      secondValue = reader.readShort();
   }

   private Uuid header;
   private int firstValue;
   private int secondValue;
}
