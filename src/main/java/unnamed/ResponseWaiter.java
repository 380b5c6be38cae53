package unnamed;

import java.io.IOException;

/**
 * One pending name query, identified by id, that a sender blocks on until signal is called or the
 * timeout runs out.
 */
class ResponseWaiter
{
  private boolean signaled;
  final NetBiosNameService owner;
  private final int id;

  ResponseWaiter(NetBiosNameService owner, int id)
  {
    this.owner = owner;
    this.id = id;
  }

  public void signal()
  {
    synchronized (this)
    {
      this.signaled = true;
      notifyAll();
    }
  }

  public boolean awaitResponse(String host, long timeout)
    throws IOException
  {
    // The packet is sent while holding the lock, so a reply signalled before wait starts still
    // finds the flag set afterwards.
    synchronized (this)
    {
      this.owner.target.send(host, 137, this.owner.buildQueryPacket(this.id));
      long deadline = System.nanoTime() + timeout * 1000000L;
      long remaining = timeout;
      try
      {
        // Wait until signalled or the timeout runs out, rechecking after every wakeup. An interrupt
        // is logged, the interrupt status is kept, and the wait ends.
        while (!this.signaled)
        {
          wait(remaining);
          if (timeout > 0)
          {
            remaining = (deadline - System.nanoTime()) / 1000000L;
            if (remaining <= 0)
            {
              break;
            }
          }
        }
      }
      catch (InterruptedException interruptedException)
      {
        Logger2.logException(interruptedException);
        Thread.currentThread().interrupt();
      }
      return this.signaled;
    }
  }

  @Override
  public boolean equals(Object other)
  {
    // Equality and hashCode use only the id, so two waiters with the same id count as the same
    // entry.
    return (other != null) && ((other instanceof ResponseWaiter)) && (((ResponseWaiter)other).id == this.id);
  }

  public int getId() {
      return id;
  }

  /**
   * Returns a hash code value for this object (the id).
   *
   * @return a hash code value for this object (the id).
   */
  @Override
  public int hashCode() {
      return id;
  }
}
