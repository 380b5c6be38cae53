package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Base class for listeners that receive discovered addresses.
 */
abstract class DiscoveryListener
{
  final NbnsClient owner;
  protected final int id;
  protected boolean ready;

  DiscoveryListener(NbnsClient owner_)
  {
    owner = owner_;
    // Equality and hash rest only on this id, so two listeners are equal exactly when their ids
    // match, whatever their owner.
    id = NbnsClient.instanceCount++;
  }

  /**
   * Called for each address reported by a discovery message.
   * 
   * @param address
   */
  protected abstract void onAddress(String address);

  /**
   * Receive the given discovery message. For each record, reports the sender if the record's addresses contain it,
   * otherwise each listed address, then wakes any waiting threads.
   */
  public synchronized void onMessage(NetbiosPacket msg)
  {
    // A message with non-zero status is ignored completely and wakes no waiting thread.
    if (msg.getOpcode() == 0)
    {
      for (Iterator it_ = msg.getAnswersOfType(32).iterator(); it_.hasNext(); )
      {
        NetBiosNodeStatus dd = (NetBiosNodeStatus)it_.next();
        Collection defaults = dd.getNodes();
        String sender = msg.getNetbiosName();
        // When the sender is among the record's addresses only the sender is reported, not the
        // other addresses.
        if (NbnsClient.containsAddress(defaults, sender))
        {
          onAddress(sender);
        }
        else
        {
          for (Iterator _it = defaults.iterator(); _it.hasNext();)
          {
            AddressRecord addr = (AddressRecord)_it.next();
            onAddress(addr.getAddress());
          }
        }
        // Set and notify under this lock for each record, so waiters wake after the first record;
        // a message with no records wakes nobody.
        this.ready = true;
        this.notifyAll();
      }
    }
  }

  /**
   * Check whether the given object is equal.
   * 
   * @param obj
   * @return True if equal, false otherwise.
   */
  @Override
  public boolean equals(Object obj)
  {
    return obj != null && obj instanceof DiscoveryListener && ((DiscoveryListener)obj).id == id;
  }

  /**
   * @return The id value.
   */
  public final int getId()
  {
    return id;
  }

  /**
   * @return ID value.
   */
  @Override
  public int hashCode()
  {
    return id;
  }
}
