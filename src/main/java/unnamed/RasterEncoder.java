package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

public class RasterEncoder
extends AbstractRasterReader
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
		listener.write(bytes);
		
	}
	private final void prepareBuffers(Resolution area, int mode, int color)
	throws IOException
	{
		if(this.listener == null || this.closed) {
			final IOException ex = new IOException();
			ex.initCause(new OutputClosedException());
			throw ex;
		}
		if(color != 8 || mode != 0) throw new UnsupportedOperationException();
		final int iRowPixelWidth = area.width + this.leftOffset;
		if(!this.headerWritten && !this.closed) {
			writeFormat("", 12);
			listener.write(EMPTY);
			writeShortValue(currentFrame.innerSize.width);
			writeShortValue(currentFrame.innerSize.height);
			writeByte(10);
			writeByte(0x01);
			writeByte(0x20);
			writeByte(0x01);
			writeFormat("", iRowPixelWidth);
			this.headerWritten = true;
		}

		boolean writePrev;
		if(this.prevLine == null) {
			this.prevLine = new IntArrayView(new int[iRowPixelWidth], iRowPixelWidth);
			
			writePrev = true;
		} else {
			writePrev = false;
		}
		if(this.currLine == null) {
			this.currLine = new IntArrayView(new int[iRowPixelWidth], iRowPixelWidth);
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
		listener.write(bytes);
	}

	private void writeString(String str) throws IOException {
		if(this.closed) return;
		
		listener.write(
			str.getBytes("")
		);
	}

	@Override
	public void finish()
	throws IOException
	{
		if(this.headerWritten) {
			writeFormat(
				"", (int)(this.scale * currentFrame.innerSize.height) - this.lastRowPos);
			this.headerWritten = false;
		}
		if(!this.closed) listener.write(PAGE_END);
		this.lineBuffer = null;
		this.currLine = null;
		this.prevLine = null;
		super.finish();
	}

	@Override
	public void drawImage(Renderer2 bitmapHandle, Resolution area, int mode, int color, boolean drawToPage)
	throws IOException
	{
		super.drawImage(bitmapHandle, area, mode, color, drawToPage);
		if(drawToPage)
		{
			prepareBuffers(area, mode, color);
			for(int row = 0; row < area.height; row++)
			{
				if(this.closed) break;
				bitmapHandle.getPixels(this.currLine.data, this.leftOffset, area.width, row);
				final int count = RowEncoder.encode(this.currLine, this.prevLine, area.width
					+ this.leftOffset, this.lineBuffer);
				writeFormat("", count);
				if(!this.closed) listener.write(this.lineBuffer, count);
				final IntArrayView tmp = this.prevLine;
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
	public void writeRecord(PageRecord pageBitmap) throws IOException
	{
		super.writeRecord(pageBitmap);
		if(this.closed) return;
		final byte[] tmp = new byte[1200];
		listener.write(tmp);
		writeString("");
		writeString("");
		writeString("");
		writeString("");
		this.headerWritten = false;
		final int colorBits;
		switch(currentEntry.getOptions().getDepth())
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
		switch(currentEntry.getOptions().getSize())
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
	public void writeShape(LayoutBounds settings)
	throws IOException
	{
		super.writeShape(settings);
		this.rowPos = currentFrame.region.top;
		this.lastRowPos = (int)(0.03937008F * currentFrame.innerSize.height + 0.5F);
		this.leftOffset = currentFrame.region.left - (int)(0.13666667F * currentFrame.innerSize.width

			+ 0.5F);

		if(this.lastRowPos > this.rowPos) this.lastRowPos = this.rowPos;

		if(this.leftOffset < 0) this.leftOffset = 0;

		final Integer paperType =  (Integer)CODE_MAP.get(new Integer(currentFrame.index));
		
		final int paperCode = paperType != null ? paperType.intValue() : 2;
		
		writeFormat("", 1);
		
		writeFormat("",  paperCode );
		writeFormat("", mode);
		writeFormat("", 0);
		writeFormat("", 0);
		writeFormat("", currentFrame.innerSize.width);
		writeFormat("", currentFrame.innerSize.height);
		writeFormat("", 0);
		writeFormat("", 0);
		writeFormat("",  -2);
	}

	@Override
	public void beginPage() throws IOException {
		writeString("");
		writeString("");
		writeString("");
		writeString("");
		writeString("");
		super.beginPage();
	}

	@Override
	Collection getPageIds() {
		return CODE_MAP.keySet();
	}

	private byte[] lineBuffer;
	private int leftOffset;
	private int mode;
	private int rowPos, lastRowPos;
	private IntArrayView currLine, prevLine;
	private boolean headerWritten;
}
