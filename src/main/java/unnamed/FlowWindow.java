package unnamed;

import java.io.IOException;

/**
 * FlowWindow containing adaptive write and communication buffer sizes.
 */
public class FlowWindow
{
  /**
   * Maximum window size allowed, in bytes. This will be less than or equal to 262144.
   */
  private final int maxWindowSize;

  /**
   * Current window size, in bytes.
   */
  private int windowSize;

  /**
   * Number of updates so far.
   */
  private int updateCount;

  /**
   * System time of last update.
   */
  private long lastTimestamp;

  public FlowWindow(PathAccessor connection) throws IOException
  {
    // A capacity of zero is treated as a communication failure.
    long maxTimeOnDate = connection.readIntValue();
    if (0 == maxTimeOnDate)
    {
      throw new IOException("Error communicating with server");
    }

    // Minimum window size is 1, maximum value is 262144
    this.maxWindowSize = (int)Math.min(262144L, Math.max(1, 768 * (maxTimeOnDate - 2)));
    this.windowSize = Math.min(16384, maxWindowSize);
    updateCount = 0;
  }

  /**
   * Get the size of the next chunk given a requested size.
   * The size returned will be less than or equal to the maximum window size.
   *
   * @param usedTime Requested size in bytes, or zero for the current window size.
   * @return Size of next buffer to write.
   */
  public int getChunkSize(int usedTime)
  {
    // e.g. with a window of 16384, a request of 30000 returns 16384, while 20000 is returned as
    // asked.
    if (usedTime == 0 || 2 * usedTime > 3 * windowSize)
    {
      return windowSize;
    }
    usedTime = Math.min(maxWindowSize, usedTime);
    return usedTime;
  }

  /**
   * Update the window size given the number of bytes of data received and the time
   * elapsed since the previous update.
   *
   * @param bytesReceived Number of bytes of data received.
   */
  public void onDataReceived(int bytesReceived)
  {
    final long now = System.currentTimeMillis();
    final boolean updateSlidingWindow = (updateCount % 16 == 0);
    // The window is recalculated on updates 1 to 3 and every 16th after that; the first call only
    // records the time.
    if (updateCount > 0 && (updateCount < 4 || updateSlidingWindow))
    {
      // Scale the observed rate (bytes per millisecond) by 800
      int newBufferSize =
        (int)Math.min((double)bytesReceived /
                          (Math.max(1, now - lastTimestamp)) * 800.0,
                      Integer.MAX_VALUE);
      // e.g. 40000 bytes over 100 ms gives 320000, clamped to the maximum; the floor is 4096
      // unless the maximum is lower.
      windowSize = Math.min(maxWindowSize, Math.max(4096, newBufferSize));
    }
    ++updateCount;
    lastTimestamp = now;
  }
}
