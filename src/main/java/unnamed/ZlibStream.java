/*
 * Holds the shared buffers, positions and totals for one compression or decompression stream, and
 * forwards work to an InflateState or DeflateState engine. Callers fill the input and output
 * buffer fields, start an engine, call inflate or deflate, then end it. flushOutput and readInput
 * copy between these buffers and the deflater, advancing the positions and totals. Calls on an
 * engine that was never started or has been ended return Z_STREAM_ERROR.
 */
package unnamed;

public final class ZlibStream {
	// returned when the requested engine has not been initialised
	private static final int Z_STREAM_ERROR = -2;

	InflateState inflater;
	DeflateState deflater;

	public byte[] inputBuf;
	public int nextIn;
	public int availIn;
	public long totalIn;

	public byte[] outputBuf;
	public int nextOut;
	public int availOut;
	public long totalOut;

	public String message;

	int status; 

	Adler32Calculator checksum=new Adler32Calculator();
	public long adler;

	public int initInflate(boolean nowrap) {
		// Uses a window size of 15; startInflate accepts any other size.
		return startInflate(15, nowrap);
	}

	public int inflate(int flush) {
		return (inflater == null) ? Z_STREAM_ERROR : inflater
				.inflate(this, flush);
	}

	public int endInflate() {
		if (inflater == null) {
			return Z_STREAM_ERROR;
		}
		// The engine is dropped after ending, so a later inflate or endInflate returns
		// Z_STREAM_ERROR until startInflate runs again.
		int ret = inflater.end(this);
		inflater = null;
		return ret;
	}

	public int startInflate(int windowBits, boolean nowrap) 
	{
                int wbits = windowBits; 

                // nowrap is passed to the engine as the sign of the window size: 15 with nowrap
                // becomes -15.
                if (nowrap)
                  wbits = -wbits; 

		inflater = new InflateState();

		return inflater.init(this, wbits);
	}

	public int initDeflate(int level, int windowBits,
			boolean nowrap) {
		deflater = new DeflateState();
		int wbits = windowBits;

		if (nowrap){
			wbits = -wbits;
                }

		return deflater.init(this, level, wbits);
	}

	public int deflate(int flush) {
		if (deflater == null) {
			return (Z_STREAM_ERROR);
		}

		return deflater.deflate(this, flush);
	}

	public int startDeflate(int level, boolean nowrap) {
		return initDeflate(level, 15, nowrap);
	}

	public int endDeflate() {
		int ret;
		if (deflater == null) {
			return (Z_STREAM_ERROR);
		}
		ret = deflater.end();
		deflater = null;
		return ret;
	}

	// copies pending compressed data from the deflater into the output buffer
	void flushOutput() 
	{
		// Copies min(pendingCount, availOut) bytes. With 100 bytes pending and 40 of room, 40 are
		// copied and 60 stay pending from the advanced pendingOut.
		int len = deflater.pendingCount;

		if (len > availOut) {
			len = availOut;
		}
		if (len == 0) {
			return;
		}

		if (deflater.pendingBuffer.length <= deflater.pendingOut ||
		   outputBuf.length <= nextOut ||
		   deflater.pendingBuffer.length < (deflater.pendingOut+len) ||
		   outputBuf.length < (nextOut+len)) 
                {
			System.out.println(deflater.pendingBuffer.length+", "+deflater.pendingOut+", "+
				      outputBuf.length+", "+nextOut+", "+len);
			System.out.println("avail_out="+availOut);
		}

		System.arraycopy(deflater.pendingBuffer, deflater.pendingOut, outputBuf, nextOut, len);

		nextOut+=len;
		deflater.pendingOut+=len;
		totalOut+=len;
		availOut-=len;
		deflater.pendingCount-=len;
		// Once everything pending has been copied, the read position restarts at the beginning of
		// the pending buffer.
		if (deflater.pendingCount==0) 
                {
                  deflater.pendingOut=0;
                }
	}

	// copies up to nbytes of input into buf, updating the checksum when a header is written
	int readInput(byte[] buf, int start, int nbytes) 
	{
		int len = availIn;

		if (len > nbytes) {
			len = nbytes;
		}

		if (len == 0) {
			return 0;
		}
		availIn -= len;
		// Reads deflater.noHeader, so a deflater must exist before input is read. The checksum
		// covers exactly the bytes copied in this call.
		if (deflater.noHeader == 0) {
			adler = checksum.update(adler, inputBuf, nextIn, len);
		}
		System.arraycopy(inputBuf, nextIn, buf, start, len);
		nextIn += len;
		totalIn += len;
		return len;
	}

	public void free() {
		inputBuf = null;
		outputBuf = null;
		message = null;
		checksum = null;
	}

}
