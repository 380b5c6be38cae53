package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A list of sections, written as a count byte, three reserved bytes and
 * the sections themselves.
 */
public class SectionTable
{

   /**
    * Adds a section to the list
    * @param data the section to add
    */
   public void addEntry(SyntaxContext data)
   {
      entries.add(data);
   }

   /** 
    * Writes the entry count, three reserved bytes and each entry.
    * 
    * @param ew the writer to write to
    */
   public void writeTo(EndianDataWriter ew) throws IOException
   {
      ew.writeByte(this.entries.size());
      ew.write(SectionTable.RESERVED_BYTES);
      for (SyntaxContext curr : (ArrayList<SyntaxContext>) this.entries)
      {
         curr.writeTo(ew);
      }

   }
   private static final byte[] RESERVED_BYTES = new byte[3];
   private final ArrayList entries = new ArrayList();
}
