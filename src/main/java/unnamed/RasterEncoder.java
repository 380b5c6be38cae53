package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

public class RasterEncoder
extends PrinterDriver
{

	private static final byte[]	PAGE_END	= { 0x0C },
																EMPTY = {};
	private static final HashMap CODE_MAP = new HashMap();
	static {
		putCode(7, 1);
		putCode(1, 2);
		putCode(5, 3);
		putCode(4, 6);
		putCode(11, 25);
		putCode(9, 26);
		putCode(8, 27);
		putCode(13, 44);
		putCode(12, 45);
		putCode(43, 71);
		putCode(69, 72);
		putCode(37, 80);
		putCode(20, 81);
		putCode(27, 90);
		putCode(28, 91);
		putCode(34, 100);
	}

	private void writeFormat(String fmt, int i) throws IOException {
		writeString(String.format(Locale.US, fmt, new Integer(i)));
	}

	private static void putCode(int paperSize, int code) {
		CODE_MAP.put(new Integer(paperSize), new Integer(code));
	}

	
	private void writeShortValue(int value) {
		if(this.closed) return;
		
		byte[] bytes = new byte[] {
			(byte)(value >> 8), (byte)value
		};
		output.write(bytes);
		
	}
	private final void prepareBuffers(RasterArea area, int mode, int color)
	throws IOException
	{
		if(this.output == null || this.closed) {
			final IOException ex = new IOException();
			ex.initCause(new OutputClosedException());
			throw ex;
		}
		if(color != 8 || mode != 0) throw new UnsupportedOperationException();
		final int iRowPixelWidth = area.width + this.leftOffset;
		if(!this.headerWritten && !this.closed) {
			writeFormat("", 12);
			output.write(EMPTY);
			writeShortValue(page.resolution.width);
			writeShortValue(page.resolution.height);
			writeByte(10);
			writeByte(0x01);
			writeByte(0x20);
			writeByte(0x01);
			writeFormat("", iRowPixelWidth);
			this.headerWritten = true;
		}

		boolean writePrev;
		if(this.prevLine == null) {
			this.prevLine = new ScanLine(new int[iRowPixelWidth], iRowPixelWidth);
			
			writePrev = true;
		} else {
			writePrev = false;
		}
		if(this.currLine == null) {
			this.currLine = new ScanLine(new int[iRowPixelWidth], iRowPixelWidth);
			final int[] writePrevBuf = this.currLine.data;
			for(int i = 0; i < iRowPixelWidth; i++) {
				writePrevBuf[i] = -1;
			}
			
		}
		if(this.lineBuffer == null) {
			this.lineBuffer = new byte[iRowPixelWidth * 6];
		}
		if(this.lastRowPos < this.rowPos) {
			writeFormat("", this.rowPos - this.lastRowPos);
			writePrev = true;
		}
		if(writePrev) {
			int[] writePrevBuf = this.prevLine.data;
			for(int i = 0; i < writePrevBuf.length; i++) {
				writePrevBuf[i] = -1;
			}
		}
	}



	private void writeByte(int i) {
		if(this.closed) return;
		
		byte[] bytes = new byte[] {
			(byte)i
		};
		output.write(bytes);
	}

	private void writeString(String str) throws IOException {
		if(this.closed) return;
		
		output.write(
			str.getBytes("")
		);
	}

	@Override
	public void endPage()
	throws IOException
	{
		if(this.headerWritten) {
			writeFormat(
				"", (int)(this.pageHeight * page.resolution.height) - this.lastRowPos);
			this.headerWritten = false;
		}
		if(!this.closed) output.write(PAGE_END);
		this.lineBuffer = null;
		this.currLine = null;
		this.prevLine = null;
		super.endPage();
	}

	@Override
	public void writeRaster(RasterSource bitmapHandle, RasterArea area, int mode, int color, boolean drawToPage)
	throws IOException
	{
		super.writeRaster(bitmapHandle, area, mode, color, drawToPage);
		if(drawToPage)
		{
			prepareBuffers(area, mode, color);
			for(int row = 0; row < area.height; row++)
			{
				if(this.closed) break;
				bitmapHandle.readRow(this.currLine.data, this.leftOffset, area.width, row);
				final int count = RowCompressor.compress(this.currLine, this.prevLine, area.width
					+ this.leftOffset, this.lineBuffer);
				writeFormat("", count);
				if(!this.closed) output.write(this.lineBuffer, count);
				final ScanLine tmp = this.prevLine;
				this.prevLine = this.currLine;
				this.currLine = tmp;
			}
			this.rowPos += area.height;
			this.lastRowPos = this.rowPos;
		} else {
			this.rowPos += area.height;
		}
	}

	@Override
	public void startJob(PrintJob pageBitmap) throws IOException
	{
		super.startJob(pageBitmap);
		if(this.closed) return;
		final byte[] tmp = new byte[1200];
		output.write(tmp);
		writeString("");
		writeString("");
		writeString("");
		writeString("");
		this.headerWritten = false;
		final int colorBits;
		switch(printer.getSettings().getColorMode())
		{
			case 1:
				colorBits = 1;
				break;
			case 2:
				colorBits = 2;
				break;
			default:
				colorBits = 0;
				break;
		}
		writeFormat("", colorBits);
		switch(printer.getSettings().getImageMode())
		{
			case 2:
				this.mode = 3;
				break;
			default:
				this.mode = 0;
				break;
		}
	}

	@Override
	public void startPage(PageSettings settings)
	throws IOException
	{
		super.startPage(settings);
		this.rowPos = page.offset.y;
		this.lastRowPos = (int)(0.03937008F * page.resolution.height + 0.5F);
		this.leftOffset = page.offset.x - (int)(0.13666667F * page.resolution.width

			+ 0.5F);

		if(this.lastRowPos > this.rowPos) this.lastRowPos = this.rowPos;

		if(this.leftOffset < 0) this.leftOffset = 0;

		final Integer paperType =  (Integer)CODE_MAP.get(new Integer(page.paperSize));
		
		final int paperCode = paperType != null ? paperType.intValue() : 2;
		
		writeFormat("", 1);
		
		writeFormat("",  paperCode );
		writeFormat("", mode);
		writeFormat("", 0);
		writeFormat("", 0);
		writeFormat("", page.resolution.width);
		writeFormat("", page.resolution.height);
		writeFormat("", 0);
		writeFormat("", 0);
		writeFormat("",  -2);
	}

	@Override
	public void endJob() throws IOException {
		writeString("");
		writeString("");
		writeString("");
		writeString("");
		writeString("");
		super.endJob();
	}

	@Override
	Collection getSupportedPaperSizes() {
		return CODE_MAP.keySet();
	}

	private byte[] lineBuffer;
	private int leftOffset;
	private int mode;
	private int rowPos, lastRowPos;
	private ScanLine currLine, prevLine;
	private boolean headerWritten;
}
