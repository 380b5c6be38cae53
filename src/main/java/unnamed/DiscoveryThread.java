/*
 * Runs a chosen set of printer discovery services until asked to stop. The constructor picks
 * services from the bits of FontCatalog.getCount(), and run starts them all on the local address
 * and then waits. requestStop wakes run, which then stops each service in turn. The static
 * globalLock blocks a second instance's run until the first one finishes.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Thread for running discovery.  Only one such thread may be
 * running at any one time.
 *
 */
class DiscoveryThread extends Thread
{
  private static final Object globalLock = new Object();

  private final boolean quiet;
  private final AbstractPrinterResolver[] discoverers;
  private boolean stopped;

  DiscoveryThread(PeerDiscovery serviceHost, boolean quiet, ConcurrentKeyRegistry modelResolvers)
  {
    super("DiscoveryThread");
    ArrayList<AbstractPrinterResolver> tmpList = new ArrayList<AbstractPrinterResolver>();
    // Bits 1, 2, 4 and 8 each enable one service, so a mask of 5 adds only the SNMP and
    // WS-Discovery services, and a mask of 0 leaves the array empty.
    int mask = FontCatalog.getCount();
    if ((mask & 1) != 0)
    {
      tmpList.add(new SnmpService(serviceHost, modelResolvers));
    }
    if ((mask & 2) != 0)
    {
      tmpList.add(new MdnsService(serviceHost, modelResolvers));
    }
    if ((mask & 4) != 0)
    {
      tmpList.add(new WsDiscoveryService(serviceHost, modelResolvers));
    }
    if ((mask & 8) != 0)
    {
      tmpList.add(new SsdpService(serviceHost, modelResolvers));
    }
    discoverers = new AbstractPrinterResolver[tmpList.size()];
    tmpList.toArray(discoverers);
    this.quiet = quiet;
  }

  private final void startAll()
  {
    String ipaddr = NetworkUtil.getLocalAddress();
    if (ipaddr!=null)
      for (int i=0; i<discoverers.length; i++)
      {
        discoverers[i].start(ipaddr, quiet);
        try {
          sleep(50);
        } catch (InterruptedException ie) { Log.logThrowable(ie); }
      }
  }

  public final void requestStop()
  {
    synchronized(discoverers)
    {
      stopped = true;
      discoverers.notifyAll();
    }
  }

  public void run()
  {
    synchronized(globalLock)
    {
      synchronized(discoverers)
      {
        // A stop requested before run takes the lock means nothing is started. wait releases the
        // discoverers lock so requestStop can enter, and the 10-second timeout only adds a debug
        // log line.
        if (!stopped)
        {
          startAll();

          // Now wait for a stop request.
          while (!stopped)
          {
            try {
              discoverers.wait(10000);
              if (!stopped) Log.logDebug("Discovery thread running");
              else Log.logDebug("Discovery thread stopping");
            } catch (InterruptedException ie) { Log.logThrowable(ie); }
          }

          for (int i=0; i<discoverers.length; i++)
          {
            discoverers[i].stop();
          }
        }
      }
    }
  }
}
