/*
 * Decodes a fixed-layout binary header from a byte array in one pass: twenty-three 32-bit fields
 * with a DateTimeStamp read after the fifth, then two 16-bit fields and a final 32-bit one. The
 * same bytes also go to LevelRecord, whose getString resolves the title and server-name indexes
 * into text. Getters expose the decoded numbers, and getSessionId joins the two split session
 * words.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ResponseHeader2 extends LevelRecord
{
	private int titleIndex;
	private int serverNameIndex;
	private int width;
	private int height;
	private int sessionLow;
	private DateTimeStamp printerInfo;
	private int flagsA;
	private int marginLeft;
	private int marginTop;
	private int marginBottom;
	private int marginRight;
	private int paperWidth;
	private int paperHeight;
	private int dpiX;
	private int dpiY;
	private int colorDepth;
	private int copies;
	private int duplexMode;
	private int sessionHigh;
	private int paperSource;
	private int mediaType;
	private int status;
	private int pageLimit;
	private int pageOffset;
	private int reserved1;
	private int reserved2;
	private int reserved3;
	
	/**
	 * Reading stops at the first IOException, which is only logged, so every field after the
	 * failing one keeps its default of 0 or null; the stream is closed either way.
	 */
	protected ResponseHeader2(byte[] arg) {
		super(arg, 0);
		final ByteArrayInputStream inputStream = new ByteArrayInputStream(arg);
		try {
			final DataReader dataReader = new DataReader(inputStream);
			// The (int) cast keeps only the low 32 bits, so raw values of 2^31 and up are stored
			// as negative ints, e.g. 0xFFFFFFFF becomes -1.
			titleIndex = (int)dataReader.readUInt32();
			serverNameIndex = (int)dataReader.readUInt32();
			width = (int)dataReader.readUInt32();
			height = (int)dataReader.readUInt32();
			sessionLow = (int)dataReader.readUInt32();
			// DateTimeStamp reads its own bytes from the same reader, so every later field depends
			// on it consuming exactly its expected length.
			printerInfo = new DateTimeStamp(dataReader);
			flagsA = (int)dataReader.readUInt32();
			marginLeft = (int)dataReader.readUInt32();
			marginTop = (int)dataReader.readUInt32();
			marginBottom = (int)dataReader.readUInt32();
			marginRight = (int)dataReader.readUInt32();
			paperWidth = (int)dataReader.readUInt32();
			paperHeight = (int)dataReader.readUInt32();
			dpiX = (int)dataReader.readUInt32();
			dpiY = (int)dataReader.readUInt32();
			colorDepth = (int)dataReader.readUInt32();
			copies = (int)dataReader.readUInt32();
			duplexMode = (int)dataReader.readUInt32();
			sessionHigh = (int)dataReader.readUInt32();
			paperSource = (int)dataReader.readUInt32();
			mediaType = (int)dataReader.readUInt32();
			status = (int)dataReader.readUInt32();
			pageLimit = (int)dataReader.readUInt32();
			pageOffset = (int)dataReader.readUInt32();
			// These two are 16-bit reads, so the layout is not uniform; reordering or widening
			// them shifts reserved3.
			reserved1 = dataReader.readUInt16();
			reserved2 = dataReader.readUInt16();
			reserved3 = (int)dataReader.readUInt32();
		}
		catch (final IOException e) {
			Log.logThrowable(e);
		}
		finally {
			try {
				inputStream.close();
			}
			catch (final IOException e2) {
				Log.logThrowable(e2);
			}
		}
	}
	public int getPageLimit() {
		return pageLimit;
	}
	public int getPageOffset() {
		return pageOffset;
	}
	/**
	 * Title and server name are stored as indexes; the text comes from the inherited getString.
	 */
	public final String getTitle() {
		return getString(titleIndex);
	}
	public int getReserved1() {
		return reserved1;
	}
	public int getReserved2() {
		return reserved2;
	}
	public int getReserved3() {
		return reserved3;
	}
	public final String getServerName() {
		return getString(serverNameIndex);
	}
	public int getStatus() {
		return status;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	// Joins the high and low 32-bit words into one 64-bit value.
	public long getSessionId() {
		// Masking both words stops sign extension: sessionHigh 1 and sessionLow -1 give
		// 0x1FFFFFFFF, whereas an unmasked low word would fill the high half with 1s.
		return ((long)sessionHigh & 0xFFFFFFFFL) << 32 | ((long)sessionLow & 0xFFFFFFFFL);
	}
	public DateTimeStamp getPrinterInfo() {
		return printerInfo;
	}
	public int getMarginLeft() {
		return marginLeft;
	}
	public int getMarginTop() {
		return marginTop;
	}
	public int getPaperWidth() {
		return paperWidth;
	}
	public int getPaperHeight() {
		return paperHeight;
	}
	public int getDpiX() {
		return dpiX;
	}
	public int getDpiY() {
		return dpiY;
	}
	public int getColorDepth() {
		return colorDepth;
	}
	public int getCopies() {
		return copies;
	}
	public int getDuplexMode() {
		return duplexMode;
	}
	public int getPaperSource() {
		return paperSource;
	}
	public int getMediaType() {
		return mediaType;
	}
}
