/*
 * Base for services that hold a connection and a worker ReaderThread. stop ends the job, waits for it to
 * finish, then drops both references. Static helpers pick random ports from one shared seeded
 * Random.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractSocketService
{
  protected static Random random = new Random(System.currentTimeMillis());
  protected Connection connection;
  protected ReaderThread thread;
  protected AbstractSocketService()
  {
  }
  public static int randomPort()
  {
    return randomInRange(1025, 65535);
  }
  public static int randomInRange(int range, int bias)
  {
    // Dividing by about 2^31 and taking the absolute value maps nextInt into roughly 0 to 1, which
    // is then scaled from range up to bias. For example, nextInt 1073741824 gives 0.5, and 0.5 *
    // (65535 - 1025) + 1025 = 33280.
    return Math.round(Math.abs(random.nextInt() / 2.1474836E09F) * (bias - range) + range);
  }
  protected static final void stopThread(ReaderThread thread)
  {
    if (thread != null)
    {
      thread.end();
      try
      {
        // The join blocks until the job's thread ends. An interrupt is only logged, and stop still
        // clears its fields.
        thread.join();
      }
      catch (InterruptedException e)
      {
        Log.logThrowable(e);
      }
    }
  }
  public void stop()
  {
    stopThread(thread);
    thread = null;
    connection = null;
  }
}
