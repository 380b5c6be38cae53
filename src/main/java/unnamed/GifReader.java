/*
 * Parses everything during construction by reading single marker bytes from a ByteReader.
 * Extension blocks are skipped, and a descriptor supplies width, height and the color table. The
 * end marker stops the loop, and any other byte is read as a version followed by count-prefixed
 * data blocks. The getters only return fields the constructor already filled.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public class GifReader {

	private final ByteReader	input;
	private boolean	globalColorFlag	= false;
	private byte[]	colorTable;
	private int		colorCount;
	private int		colorTableBits;
	private boolean	interlaceFlag	= false;
	/**
	 * DataBlock objects added by readVersion, one per nonzero count byte, kept in read order.
	 */
	private Vector	extensions		= new Vector();
	private int		width;
	private int		height;
	private int		version;
	
	public GifReader(ByteReader input)
	throws IOException, EndOfDataException {
		
		this.input = input;
		
		// The loop ends at the end marker or right after readVersion, so the first unrecognised
		// byte finishes parsing.
		boolean done = false;
		
		do {
			byte code = this.input.readByte();
			
			switch (code) {
			case 0x21:
				// extension
				skipGraphicExtension();
				break;
			case 0x2c:
				// Image Descriptor
				readScreenDescriptor();
				break;
			case 0x3b:
				// done
				done = true;
				break;
			default:
				readVersion(code);
				done = true;
			}
			
		} while (!done);
	}

	private void readVersion(byte firstByte) 
	throws IOException {
		
		// Masking with 0xff keeps byte values above 127 positive instead of negative.
		version = firstByte & 0xff;
		byte secondByte = input.readByte();
		// Each nonzero byte is the count for one DataBlock, and a zero byte ends the list.
		while(secondByte != 0) {
			addExtension(secondByte & 0xff);
			secondByte = input.readByte();
		}
	}

	private void addExtension(int count)  {
		
		DataBlock block = new DataBlock(count,input,input.readLong());
		this.extensions.addElement(block);
		this.input.seekTo(count, 1);
	}

	private void readScreenDescriptor() 
	throws IOException,EndOfDataException {
		
		// The first two values are read and discarded; only the next two are kept as width and
		// height.
		this.input.readVarInt();
		this.input.readVarInt();
		
		this.width = this.input.readVarInt();
		this.height = this.input.readVarInt();
		
		byte flags = this.input.readByte();
		// The byte is sign-extended, so every bit the mask keeps equals the top bit. The test is
		// therefore true exactly when bit 0x80 is set.
		this.globalColorFlag = ((flags & 0xffffff80) != 0);
		// The low three bits give 1 to 8 bits per pixel; for example, flags 0x05 gives bpp 6 and
		// colorCount 64.
		int bpp = 1 + (flags & 0x07);
		this.colorCount = 1 << bpp;
		
		if (this.globalColorFlag) {
			
			// increase table size to next power of two
			--bpp;
			this.colorTableBits = 1;
			
			// Trace for bpp 6: it drops to 5, then shifts 5 to 2 to 1 to 0 in three passes, so
			// colorTableBits goes 1, 2, 4, 8. The table is then (1 << 8) * 3 = 768 bytes, of which
			// readPartial fills colorCount * 3 = 192.
			while (bpp > 0) {
				bpp >>= 1;
				this.colorTableBits <<= 1;
			}
			
			// read the table
			this.colorTable = new byte[(1 << this.colorTableBits) * 3];
			this.input.readPartial(this.colorTable,this.colorCount * 3);
		}
		
		// Bit 0x40 of the same flags byte is read whether or not a color table was present.
		this.interlaceFlag = ((flags & 0x40) != 0);
	}

	/**
	 * Reads one label byte and a first block length, then further block lengths until a zero
	 * length ends the extension.
	 */
	private void skipGraphicExtension() 
	throws IOException {
		
		// extension label
		this.input.readByte();
		
		// read block, seek past it
		int blockBytes =  this.input.readByte() & 0xff;
		this.input.seekTo(blockBytes, 1);
		
		// skip subblocks:
		while((blockBytes = this.input.readByte() & 0xff) != 0){
			this.input.seekTo(blockBytes, 1);
		}
		
		return;
	}

	public int getHeight() {
		return this.height;
	}

	public int getWidth() {
		return this.width;
	}
	
	/**
	 * @return Returns the globalColorFlag.
	 */
	public boolean isGlobalColorFlag() {
		return this.globalColorFlag;
	}

	/**
	 * @return Returns the colorTable.
	 */
	public byte[] getColorTable() {
		return this.colorTable;
	}

	/**
	 * @return Returns the colorTableBits.
	 */
	public int getColorTableBits() {
		return this.colorTableBits;
	}

	/**
	 * @return Returns the interlaceFlag.
	 */
	public boolean isInterlaceFlag() {
		return this.interlaceFlag;
	}
	
	public Vector getExtensions() {
		return this.extensions;
	}
	
	public int getVersion() {
		return this.version;
	}
}
