/*
 * Runnable that registers one discovered device as a peer. It resolves the device address through
 * MacAddressCache with retries. When both the address and the result are non-null, it hands the
 * listener an entry built from the TXT "ty" name, the source, the address and the resolved value.
 */
package unnamed;

public class PrinterAdder
  implements Runnable
{
  private final ARecord device;
  private final KeyValueRecord attributes;
  private final String source;
  private final PeerDiscovery listener;

  PrinterAdder(ARecord device, KeyValueRecord attributes, String source, PeerDiscovery listener)
  {
    this.device = device;
    this.attributes = attributes;
    this.source = source;
    this.listener = listener;
  }

  @Override
  public void run()
  {
    String address = this.device.getAddress();
    // May be null; only the log line substitutes a placeholder, and fromParts still receives null.
    String name = this.attributes.getValue("ty");
    if (address != null)
    {
      String resolved = MacAddressCache.lookupAddressRetrying(address);
      if (resolved != null)
      {
        if (Logger2.isDebugEnabled())
          Logger2.debug("Adding printer " + (name != null ? name : "No name in TXT") + ". Discovered with " + this.source + ".");
        this.listener.addPeer(address, (ServerEntry) PrintServiceIdentifiers.fromParts(name, this.source, address, resolved));
      }
    }
  }
}
