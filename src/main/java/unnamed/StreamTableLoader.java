/*
 * Reads a versioned record table from the byte block, starting at a given offset, and hands the
 * version to createReader.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class StreamTableLoader extends SourceReader
{
	private int tableVersion;
	private RecordListReader tableData;

	StreamTableLoader(BlockHeader2 header, byte[] data)
	{
		super(header, data);
	}
	
	@Override
	public void readChunk(int offset) throws IOException
	{
		ByteArrayInputStream bais = new ByteArrayInputStream(data, offset, data.length - offset);
		DataReader dr = new DataReader(bais);
	
	    // The version is read before the record list, and calling createReader before readChunk
	    // sees version 0.
	    tableVersion = dr.readUInt16();
	    tableData = new RecordListReader();
	    tableData.read(dr);

	    bais.close();
	}
	
	public final PresentationException createReader()
	{
		return new PresentationException(tableVersion);
	}
}
