/*
 * Base for workers that own a reader thread and a connection. stop ends and joins the thread, then
 * clears both references. The class also supplies random port numbers.
 */
package unnamed;

import java.util.Random;

public abstract class StoppableWorker
{

  protected ReaderThread thread;
  protected Connection target;
  protected static Random random = new Random(System.currentTimeMillis());

  protected StoppableWorker()
  {
  }

  public static int randomPort()
  {
    return randomInRange(1025, 0xffff);
  }

  public static int randomInRange(int start, int end)
  {
    // Both ends are reachable: a ratio of 0 gives start and 1 gives end, so randomPort yields 1025
    // to 65535, and a ratio of 0.5 gives 33280.
    float number = Math.abs((float)(random.nextInt()) / 2147483647f);
    return Math.round(number * (float)(end - start) + start);
  }

  protected static final void stopThread(ReaderThread thread)
  {
    if (thread != null)
    {
      thread.end();
      try
      {
        thread.join();
      }
      catch (InterruptedException e)
      {
        Logger2.logException(e);
      }
    }
  }

  public void stop()
  {
    stopThread(thread);
    thread = null;
    target = null;
  }
}
