/*
 * Reads binary values from a file opened read-only, either by a numeric id resolved through
 * FileFacade or from a File given directly. Every read adds the bytes it consumed to position,
 * which seekTo uses for relative seeks and readLong returns without reading. setSwapBytes switches
 * the multi-byte reads from RandomAccessFile's big-endian methods to LittleEndianCodec conversions of
 * the shared 8-byte buffer. dispose closes the file and, for id-based readers, also deletes it.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessDataReader implements ByteReader {
	/**
	 * Scratch space reused by every swapped read, so one instance must not be read from several
	 * threads at once.
	 */
	private final byte[] buffer = new byte[8];
	/**
	 * -1 marks a reader built from a File; any other value is resolved to a path when the file is
	 * opened and deleted on dispose.
	 */
	private final int fileId; 
	private boolean swapBytes;
	private long position;
	private long length;
	private RandomAccessFile file;
	private final File sourceFile;
	
	public RandomAccessDataReader(int fileId) {
		this.fileId = fileId;
		this.sourceFile = null;
		try {
			open();
		} catch (IOException e) {
			Log.logThrowable(e);
		}
	}

	public RandomAccessDataReader(File file) {
		this.sourceFile = file;
		fileId = -1;
		try {
			open();
		} catch (IOException e) {
			Log.logThrowable(e);
		}
	}
  
	@Override
	public long readLong() {
		return this.position;
	}
	
	@Override
	public byte readByte() throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		byte b = file.readByte();
		++this.position;
		return b;
	}
	
	@Override
	public double readDouble() throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		double d;
		if (swapBytes) {
			file.readFully(buffer, 0, 8);
			d = LittleEndianCodec.readDouble(buffer);
		} else
			d = file.readDouble();
		this.position += 8;
		return d;
		
	}
	
	@Override
	public byte[] readBytes(int length) throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		byte[] dst = new byte[length];
		int r;
		if ((r = file.read(dst)) != -1)
			this.position += r;
		return dst;
	}
	
	@Override
	public float readFloat() throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		float d;
		if (swapBytes) {
			file.readFully(buffer, 0, 4);
			d = LittleEndianCodec.readFloat(buffer);
		} else
			d = file.readFloat();
		this.position += 4;
		return d;
	}
	
	@Override
	public String readString(int maxLength) throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		int read = -1;
		StringBuffer buffer = new StringBuffer();
		for(int i=0;i<maxLength && (read = file.read()) != 0 && read != -1;i++)
			buffer.append((char)read);
		this.position += buffer.length();
		if (read == 0)
			++this.position;
		return buffer.toString();
	}
	
	@Override
	public short readShort() throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		short s;
		if (swapBytes) {
			file.readFully(buffer, 0, 2);
			s = LittleEndianCodec.readShort(buffer);
		} else
			s = file.readShort();
		this.position += 2;
		return s;
	}

	@Override
	public int readInt() throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		int i;
		if (swapBytes) {
			file.readFully(buffer, 0, 4);
			i = LittleEndianCodec.readInt(buffer);
		} else
			i = file.readInt();
		this.position += 4;
		return i;
	}

	@Override
	public void seekTo( long offset, int origin ) {
		try {
			long position;
			switch (origin) {
			case 0:
				position = offset;
				break;
			case 1:
				position = this.position + offset;
				break;
			case 2:
				position = this.length + offset;
				break;
			default:
				position = 0;
				
			}
			if (position != this.position) {
				if (file == null) throw new FileNotFoundException("File not opened");
				file.seek(this.position = position);
			}
		} catch (IOException e) {
			Log.logThrowable(e);
		}
	}
	
	@Override
	public int readVarInt() throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		int s;
		if (swapBytes) {
			file.readFully(buffer, 0, 2);
			s = LittleEndianCodec.readUnsignedShort(buffer);
		} else
			s = file.readUnsignedShort();
		this.position += 2;
		return s;
	}
	
	@Override
	public int readPartial(byte[] data, int length) throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		int r = file.read(data, 0, length);
		if (r != -1)
			this.position += r;
		return r;
	}
	
	@Override
	public long readVarLong() throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		long i;
		if (swapBytes) {
			file.readFully(buffer, 0, 4);
			i = LittleEndianCodec.readUnsignedInt(buffer);
		} else
			i = 0xffffffffL & file.readInt();
		this.position += 4;
		return i;
	}
	
	@Override
	public void close() throws IOException {
		if (this.file == null) return;
		this.file.close();
	}

	public final void dispose() {
		// A failure to close is logged, and the id-based file is still deleted afterwards.
		try {
			close();
		} catch (IOException e) {
			Log.logThrowable(e);
		}
		if (this.fileId != -1)
			FileFacade.delete(this.fileId);
	}

	@Override
	protected void finalize() {
		dispose();
	}

	@Override
	public void setSwapBytes(boolean swapBytes) {
		this.swapBytes = swapBytes;
	}

	@Override
	public int readFully(byte[] dst) throws IOException {
		if (file == null) throw new FileNotFoundException("File not opened");
		int r = file.read(dst);
		if (r != -1)
			this.position += r;
		return r;
	}

	@Override
	public void open() throws IOException {
		File sourceFile = this.sourceFile;
		File file = this.fileId != -1 ? new File(FileFacade.pathOf(fileId)) : sourceFile;
		try {
			this.file = new RandomAccessFile(file, "r");
			this.length = this.file.length();
			this.position = 0;
		} catch (FileNotFoundException e) {
			Log.logThrowable(e);
		}
	}

}
