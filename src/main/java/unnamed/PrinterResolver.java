/*
 * Finds a server by NetBIOS name, then lists its shares over RPC and reports each share of type 1.
 * onBegin starts a NetBiosSearchManager that holds the multicast lock. handle takes the first
 * subscriber with a non-broadcast address and starts the worker thread. run enumerates the shares
 * and always ends with listener.onIndex carrying an outcome code. onEnd unlocks and drops the
 * scanner.
 */
package unnamed;

/**
 * Resolve the name of the server and then the name of the share.
 */
public class PrinterResolver extends ResolverTask implements ResultListener2 {

  private final NetBiosName serverName;
  private NetHost sub;
  private NetBiosSearchManager scanner;

  public PrinterResolver(RecordListener2 listener, NetBiosName serverName, EventArg tracer) {
    this(listener, serverName, tracer, 60000L);
  }

  public PrinterResolver(RecordListener2 listener, NetBiosName serverName, EventArg tracer, long timeout) {
    super(listener, tracer, timeout);
    this.serverName = serverName;
  }

  @Override
  public synchronized void onEnd() {

    if (this.scanner != null) {
      scanner.unlockMulticast();
      this.scanner = null;
    }
  }

  @Override
  public void handle(NetHost subscriber) {

    if (!this.cancelled && (this.sub == null) && (subscriber != null) && "255.255.255.255".compareToIgnoreCase(subscriber.getAddress()) != 0) {
      this.sub = subscriber;
      super.startWorker("SharedPrinterResolver");
    }
  }

  @Override
  public synchronized void onBegin() {

    // The null check keeps repeated onBegin calls from locking twice, and onEnd clears scanner, so
    // each lock pairs with one unlock.
    if (this.scanner == null) {
      scanner = new NetBiosSearchManager(this, new NetBiosName(this.serverName, 0), null, 3);
      scanner.lockMulticast();
    }
  }

  @Override
  public void run() {

    // 0: shares enumerated, 1: failed or cancelled, 3: access denied
    int outcome = 1;
    // If the task was cancelled before this point, no RPC is made and the listener gets outcome 1.
    if (!this.cancelled) {

      this.markRunning();
      final String address = sub.getAddress(); 

      if (Logger2.isDebugEnabled()) {
        Logger2.debug(String.format("Server %s located on %s.", this.serverName, address));
      }

      ServerInfoRpc rpc = null;
      final NtlmEngine responder = new NtlmEngine(this.tracer);
      try {
        try {

          rpc = new ServerInfoRpc(address, responder);
          rpc.open();

          ChartSeriesHolder entries = new ChartSeriesHolder();

          // Any nonzero status becomes an RpcException, which the Throwable handler below turns
          // into outcome 1.
          int result = rpc.enumLevel1(1, Integer.MAX_VALUE, entries);
          if (result != 0) {
            throw new RpcException(result);
          }

          for (AbstractBaseUnit entry : entries.series) {

            if (entry instanceof ShareInfo) {
              ShareInfo info = (ShareInfo) entry;

              // Only share type 1 is added. A cancellation stops the loop early, but the outcome
              // is still 0 in that case.
              switch (info.getShareType()) {
                case 1:
                  this.addShare(serverName, info.getName());
                  break;
                default:
                  break;
              }
            }
            else {
              Logger2.warn("Incorrect share info level");
            }

            if (this.cancelled) { break; }
          }
          outcome = 0;
        }
        catch (AccessDeniedException denied) {
          // When access is denied, the server address goes to onText before the outcome 3 is
          // reported.
          listener.onText(address);
          outcome = 3;
        }
        catch (Throwable t) {
          Logger2.logException(t);
          outcome = 1;
        }
      }
      finally {
        // rpc is closed even when open or enumeration fails, provided its constructor returned.
        if (rpc != null) {
          rpc.close();
        }
      }
    }

    listener.onIndex(outcome);
  }
}
