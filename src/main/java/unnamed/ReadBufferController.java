/*
 * Picks read sizes for transfers from a server and adapts them to measured throughput. The
 * constructor caps the size from a count read from the handle; callers ask getReadSize before each
 * read and report it to recordTransfer, which times it against the previous report.
 */
package unnamed;

import java.io.IOException;

public class ReadBufferController
{
  private int adjustCount;
  private long lastTimeMillis;
  private final int maxSize;
  private int currentSize;

  public ReadBufferController(DocumentHandle pHandle) throws IOException
  {
    long bufferCount = pHandle.readInt();
    if (0L == bufferCount)
      throw new IOException("Error communicating with server");

    // E.g. a count of 10 gives 8 × 768 = 6144 bytes; counts of 2 or less clamp to 1, and the cap
    // is at most 256 KiB.
    long size = (bufferCount - 2L) * 768L;
    final long maxBufferSize = 262144L;
    this.maxSize = ((int)Math.min(maxBufferSize, Math.max(1L, size)));

    int initialBufferSize = 16384;
    this.currentSize = Math.min(initialBufferSize, this.maxSize);
    this.adjustCount = 0;
  }

  public int getReadSize(int pRequestedReadSize)
  {
    int readSize;
    // E.g. with a current size of 16384, a request of 30000 gets 16384, while a request of 20000
    // gets 20000, capped at maxSize.
    if ((pRequestedReadSize == 0) || (pRequestedReadSize * 2 > 3 * this.currentSize))
    {
      readSize = this.currentSize;
    }
    else
    {
      readSize = Math.min(this.maxSize, pRequestedReadSize);
    }
    return readSize;
  }

  public void recordTransfer(int pTransferSize)
  {
    long curMillis = System.currentTimeMillis();
    long lastTransferTime = curMillis - this.lastTimeMillis;

    int n = this.adjustCount % 16;
    // Resizes on counts 1–3 and on every multiple of 16; count 0 is skipped because lastTimeMillis
    // is still zero.
    if ((this.adjustCount > 0) && ((this.adjustCount < 4) || (n == 0)))
    {
      long dt = Math.max(1L, lastTransferTime);

      double bytesPerMs = (double) pTransferSize / dt;

      // Targets 800 ms of data: 2000 bytes in 100 ms gives 16000, then clamped to between 4096 and
      // maxSize.
      double wanted = bytesPerMs * 800.0D;

      int newCurrentSize = (int)Math.min(wanted, 2147483647.0D);
      int minSize = 4096;
      newCurrentSize = Math.max(minSize, newCurrentSize);

      this.currentSize = Math.min(this.maxSize, newCurrentSize);
    }
    this.adjustCount += 1;
    this.lastTimeMillis = curMillis;
  }
}
