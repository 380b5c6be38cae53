/*
 * Parses a stream that starts with two headers and continues with a chain of TypedRecords. Each
 * record names the code of the next record, and a code of -1 ends the chain. A running byte
 * position drives two things: padding skipped before a record's sized field, and a final drain up
 * to the length declared in the first header. The parsed records collect in the shared Vector.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class RecordReader {
    private final ResponseHeader sipHeader;
    private final FileHeader3 rpHeader;
    private final Vector records;

    public RecordReader() {
        sipHeader = new ResponseHeader();
        rpHeader = new FileHeader3();
        this.records = new Vector();
    }

    public Vector getRecords() {
        return this.records;
    }

    public void read(InputStream stream) throws IOException {
    	final DataReader reader = new DataReader(stream);
        this.sipHeader.readFrom(reader);
        rpHeader.readFrom(reader);
        byte code = rpHeader.getVersion();

        int position;
        TypedRecord record;
        
        // The position count begins at 32 before any record is read. The first record code comes
        // from the second header.
        for (position = 32; code != -1; code = record.getAndXResult())
        {
             record = TypedRecord.forCode(code);
             record.readFrom(reader);
             this.records.add(record);
             position += record.getSize();
             SizedField field = record.getAndXHandler();
             
             if (field != null)
             {
                  // skip padding up to the field's offset
                  int offset = field.getOffset();
                  while (true) 
                  {
                  	// For example, at position 40 with a field offset of 44, four bytes are read
                  	// and discarded. An offset at or below the position skips nothing.
                  	if (position >= offset)
                  	{
                  		break;
                  	}
                    ++position;
                    reader.readByte();
                   }
             }
        }
        // drain the stream up to the declared length
        while (true) 
        {
        	// The drain reads the raw stream and stops at the declared length or at end of stream,
        	// whichever comes first.
        	if (position >= this.sipHeader.getLength() || stream.read() < 0)
			{
				return;
			}
        	++position;
        }
    }

    public int getVersion() {
        return this.rpHeader.getTotalSize();
    }

    public int getFlags() {
        return this.rpHeader.getRowCount();
    }

    public int getCount() {
        return this.rpHeader.getColumnCount();
    }
}
