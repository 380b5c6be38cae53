/*
 * Holds one record's header and raw bytes. writeData parses fixed fields starting at a given
 * position, and the write methods split data at headerSize, which is header.getChecksum() plus 24.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IndexedRecord extends EntryBase {

	public IndexedRecord ( final RecordHeader2 header, final byte[] data ) {
		super ( header, data );
	}

	private final int headerSize () {
		return header.getChecksum () + 24;
	}

	final void writeRecordBody ( final OutputStream output ) throws IOException {
		final int offset= headerSize ();
		final int size= header.getLength () - offset;
		output.write ( data, offset, size );
	}

	private short recordType;

	private long timestamp;

	private int entryCount;

	private ExtraData extras;

	private int endOffset;

	@Override public void writeData ( final int position ) throws IOException {
		final ByteArrayInputStream byteStream= new ByteArrayInputStream ( data, position, data.length - position );
		final DataReader reader= new DataReader ( byteStream );
		// Reads a 4-byte unsigned value, then a 16-bit count and a type byte kept unsigned by
		// masking, then one skipped byte.
		timestamp= reader.readUInt32 ();
		entryCount= reader.readShort () & 0xffff;
		recordType= (short)( reader.readByte () & 0xff );
		reader.readByte ();
		final int extraDataLength= header.getChecksum ();
		if ( extraDataLength > 0 ) {
			extras= new ExtraData ();
			extras.readFrom ( reader, extraDataLength );
		}
		// endOffset is an absolute index into data: from position 24 with no extras, 8 bytes are
		// read and endOffset is 32. copyPayload needs writeData to have run first.
		endOffset= (int)( reader.getBytesRead () ) + position;
		byteStream.close ();
	}

	public void copyPayload ( final BinaryStructure structure ) throws IOException {
		structure.parseFrom ( data, endOffset );
	}

	final void writeHeader ( final OutputStream out ) throws IOException {
		out.write ( data, 0, headerSize () );
	}
}
