/*
 * A task that sets its owner's hostName by trying three sources in turn and stopping at the first
 * that gives a name.
 */
package unnamed;

import java.net.UnknownHostException;

class HostResolveTask implements Callback3 {
  final NetworkPort owner;
  
  private final NamedItem address;
  
  private final String hostName;
  
  HostResolveTask(NetworkPort paramHostResolver, NamedItem paramSmbName, String paramString) {
    this.owner = paramHostResolver;
    this.address = paramSmbName;
    this.hostName = paramString;
  }
  
  /**
   * Each later step runs only while owner.hostName is still null, so a name already set on the
   * owner skips all lookups.
   */
  public void run() {
    try {
      if (NetworkPort.hasAddress(this.hostName, this.address))
        this.owner.hostName = this.hostName; 
      if (this.owner.hostName == null)
        this.owner.hostName = NetworkPort.lookupAddress(new NamedItem(this.address, 0)); 
      if (this.owner.hostName == null)
        this.owner.hostName = NetworkPort.findAddress(this.address); 
      // When all three sources fail, UnknownHostException is raised, and run passes it on
      // unchecked even though it declares no exception.
      if (this.owner.hostName == null)
        throw new UnknownHostException(); 
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
