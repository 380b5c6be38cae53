package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class PrinterStatusRecord extends LevelRecord
{
	// Offset to the title
	private int titleOffset;

	// Offset to the server name
	private int serverNameOffset;

	private int flags1;

	private int flags2;

	// Low 32 bits of the size (see sizeHigh)
	private int sizeLow;

	private DateTimeStamp header;

	private int reserved1;

	private int pageCount;

	private int pageSize;

	private int resolutionX;

	private int resolutionY;

	private int marginLeft;

	private int marginRight;

	private int marginTop;

	private int marginBottom;

	private int copyCount;

	private int colorMode;

	private int duplex;

	// High 32 bits of the size
	private int sizeHigh;

	private int paperSource;

	private int outputBin;

	private int status;

	private int orientation;

	private int scale;

	private int timeoutA;

	private int timeoutB;

	private int extra;

	protected PrinterStatusRecord(byte[] buffer)
	{
		super(buffer, 0);

		// Fields are read in sequence from byte 0, so their order here fixes the record layout; an
		// IOException midway leaves the remaining fields zero.
		ByteArrayInputStream bais = new ByteArrayInputStream(buffer);

		try
		{
			DataReader dr = new DataReader(bais);
			// The casts keep the bit pattern, so unsigned values of 2^31 and above read back as
			// negative ints.
			this.titleOffset = (int)dr.readUInt32();

			this.serverNameOffset = (int)dr.readUInt32();

			this.flags1 = (int)dr.readUInt32();

			this.flags2 = (int)dr.readUInt32();

			// sizeLow and sizeHigh are split by other fields and joined again in getSize().
			this.sizeLow =(int) dr.readUInt32();
			// The header reads its own bytes from the same reader, shifting every later field.
			this.header = new DateTimeStamp(dr);
			this.reserved1 = (int) dr.readUInt32();
			this.pageCount = (int) dr.readUInt32();
			this.pageSize = (int) dr.readUInt32();
			this.resolutionX = (int) dr.readUInt32();
			this.resolutionY = (int) dr.readUInt32();
			this.marginLeft = (int) dr.readUInt32();
			this.marginRight = (int) dr.readUInt32();
			this.marginTop = (int) dr.readUInt32();
			this.marginBottom = (int) dr.readUInt32();
			this.copyCount = (int) dr.readUInt32();
			this.colorMode = (int) dr.readUInt32();
			this.duplex = (int) dr.readUInt32();
			this.sizeHigh = (int) dr.readUInt32();
			this.paperSource = (int)dr.readUInt32();
			this.outputBin = (int)dr.readUInt32();
			this.status = (int)dr.readUInt32();
			this.orientation = (int)dr.readUInt32();
			this.scale = (int)dr.readUInt32();
			// These two fields are 16 bits each; every other field is 32 bits.
			this.timeoutA = dr.readUInt16();
			this.timeoutB = dr.readUInt16();
			this.extra = (int)dr.readUInt32();
		}
		catch(IOException ioe) {
			Logger2.logException(ioe);
		}
		finally
		{
			// bais is never null here; closing a ByteArrayInputStream has no effect but is kept
			// for symmetry.
			if(bais != null) {
				try {
					bais.close();
				}
				catch(IOException ioe2) {
					Logger2.logException(ioe2);
				}
			}
		}
	}

	/**
	 * @return the scale
	 */
	public int getScale() {
		return this.scale;
	}

	/**
	 * @return the title
	 */
	public final String getTitle() {
		// Title and server name are resolved from their offsets through the base block on every
		// call.
		return this.getString(this.titleOffset);
	}

	/**
	 * @return the timeoutA
	 */
	public int getTimeoutA() {
		return this.timeoutA;
	}

	/**
	 * @return the timeoutB
	 */
	public int getTimeoutB() {
		return this.timeoutB;
	}

	/**
	 * @return the extra value
	 */
	public int getExtra() {
		return this.extra;
	}

	/**
	 * @return the server name
	 */
	public final String getServerName() {
		return this.getString(this.serverNameOffset);
	}

	/**
	 * @return the printer status
	 */
	public int getStatus() {
		return this.status;
	}

	/**
	 * @return the flags1
	 */
	public int getFlags1() {
		return this.flags1;
	}

	/**
	 * @return the flags2
	 */
	public int getFlags2() {
		return this.flags2;
	}

	/**
	 * @return the size built from sizeHigh and sizeLow as unsigned 32-bit halves
	 */
	public long getSize()
	{
		// Masking undoes sign extension, so negative stored halves still give the unsigned value.
		// Example: sizeHigh 1 and sizeLow -1 (0xFFFFFFFF) give 0x1FFFFFFFF, which is 8589934591.
		long uIntHigh = (0xFFFFFFFFL & this.sizeHigh);
		long uIntLow = (0xFFFFFFFFL & this.sizeLow);

		long size = (uIntHigh << 32) | uIntLow;

		return size;
	}

	/**
	 * @return the header
	 */
	public DateTimeStamp getHeader() {
		return this.header;
	}

	/**
	 * @return the pageCount
	 */
	public int getPageCount() {
		return this.pageCount;
	}

	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return this.pageSize;
	}
	
	/**
	 * @return the left margin
	 */
	public int getMarginLeft() {
		return this.marginLeft;
	}

	/**
	 * @return the right margin
	 */
	public int getMarginRight() {
		return this.marginRight;
	}

	/**
	 * @return the top margin
	 */
	public int getMarginTop() {
		return this.marginTop;
	}

	/**
	 * @return the bottom margin
	 */
	public int getMarginBottom() {
		return this.marginBottom;
	}

	/**
	 * @return the copyCount
	 */
	public int getCopyCount() {
		return this.copyCount;
	}

	/**
	 * @return the colorMode
	 */
	public int getColorMode() {
		return this.colorMode;
	}

	/**
	 * @return the duplex
	 */
	public int getDuplex() {
		return this.duplex;
	}

	/**
	 * @return the paperSource
	 */
	public int getPaperSource() {
		return this.paperSource;
	}

	/**
	 * @return the outputBin
	 */
	public int getOutputBin() {
		return this.outputBin;
	}

	/**
	 * @return the orientation
	 */
	public int getOrientation() {
		return this.orientation;
	}
}
