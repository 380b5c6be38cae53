/*
 * Receives the callback of the LocatorOwner it creates, resolves the located browser's address to
 * names, and lists each name of type 28 in its screen's BrowserHelper. start() must be
 * called to begin locating.
 */
package unnamed;

class BrowserLocateListener implements AdapterSource
{
  private final LocatorOwner resolver;
  final BundleProvider owner;
  
  BrowserLocateListener(BundleProvider owner, byte[] buffer)
  {
    this.owner = owner;
    // The buffer is wrapped in a NamedItem, and this object is passed as the callback target.
    this.resolver = new LocatorOwner(this, new NamedItem(buffer), null, 3);
  }
  
  final void start()
  {
    this.resolver.start();
  }
  
  @Override
  public void onLocated(FileLocator locator)
  {
    boolean debug = Log.isWarnEnabled();
    if (locator != null)
    {
      String browserAddr = locator.getAddress();
      if (browserAddr != null)
      {
        NetBiosName[] arr = NbCacheManager.lookupAny(browserAddr, 4000L, 3);
        if (arr != null) {
          for (NetBiosName eachResolvedName : arr) {
            if (eachResolvedName != null) {
              switch (eachResolvedName.getType())
              {
              case 28: 
                BrowserHelper state = this.owner.getHelper();
                if (state != null) {
                  state.addItem(new NamedItem(eachResolvedName.getName(), 28), locator.getCredentials());
                } else if (debug) {
                  Log.logDebug("browserLocated: state: " + state + " netbiosName: " + eachResolvedName);
                }
                break; }
            } else if (debug) {
              Log.logDebug("browserLocated: Null NBNodeName");
            }
          }
        } else if (debug) {
          Log.logDebug("browserLocated: Names cache is null for browser addr: " + browserAddr);
        }
      }
      else if (debug) {
        Log.logDebug("browserLocated: browserAddress is null");
      }
      // Reached for any non-null locator, even when its address or names were missing, so the
      // resolver is stopped after the first non-null locator whatever the outcome; a null locator
      // does not stop it.
      this.resolver.stop();
    }
    else if (debug)
    {
      Log.logDebug("browserLocated: browser is null");
    }
  }
}
