/*
 * A PipedInputStream whose writer copies whole byte ranges straight into the inherited circular
 * buffer, instead of going one byte at a time. connect accepts only a BufferedPipedOutputStream
 * and binds that stream back to this one. writeBuffered blocks while the buffer is full (in equals
 * out). It fails with "Broken pipe" once the buffer or sink is gone, and wakes readers after each
 * copy. close clears sink and notifies, so a blocked writer wakes up and fails.
 */
package unnamed;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class BufferedPipedInputStream
	extends PipedInputStream
{
	PipedOutputStream sink;
	
	
	public BufferedPipedInputStream(BufferedPipedOutputStream output)
		throws IOException
	{
		super();
		connect(output);
		}
	
	public BufferedPipedInputStream(BufferedPipedOutputStream output,int bufsize)
		throws IOException
	{
		super(bufsize);
		connect(output);
		}
	
	public BufferedPipedInputStream() {
		super();
		}

	@Override
	public synchronized void close()
		throws IOException
	{
		super.close();
		sink = null;
		notify();
		}
	
	@Override
	public void connect(PipedOutputStream source)
		throws IOException
	{
		if (!(source instanceof BufferedPipedOutputStream))
			throw new IOException("Must connect to a BufferedPipedOutputStream");
		super.connect(source);
		((BufferedPipedOutputStream)source).bindInput(this);
		}
	
	protected synchronized void writeBuffered(
		byte[] b,
		int offset,
		int length
		)
		throws IOException,
			InterruptedException
	{
		while (length>0) {
			while ((in==out) && (buffer!=null) && (sink!=null))
				wait();

			if ((buffer == null) || (sink == null))
				throw new IOException("Broken pipe");

			// in < 0 means the buffer is empty: fill it from the start
			if (in < 0) {
				in  = 0;
				// For example, with an 8-byte buffer that is empty, writing 5 bytes sets in to 0
				// and out to 8. The second copy then stores 5 bytes, leaves in at 5 and wraps out
				// to 0.
				out = buffer.length;
				}
			// When in is past out, the free space runs from in to the end of the array. It then
			// continues from index 0 up to out, so at most two copies fill it.
			if (in > out) {
				int l = Math.min(buffer.length - in, length);
				System.arraycopy(b, offset, buffer, in, l);
				offset += l;
				in     += l;
				length -= l;
				if (in >= buffer.length)
					in = 0;
				}
			if (length > 0) {
				int l = Math.min(out - in, length);
				System.arraycopy(b, offset, buffer, in, l);
				offset += l;
				in     += l;
				length -= l;
				if (in >= buffer.length)
					in = 0;
				if (out >= buffer.length)
					out = 0;
				}
        	
			notifyAll();
			}
		}
	
	}
