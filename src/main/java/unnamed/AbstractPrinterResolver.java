/*
 * Turns discovered peer records and direct address/name pairs into background printer tasks. While
 * active, each address the key registry has not registered gets its own daemon thread running
 * either a PrinterAdder or a NamedPrinterTask, built with the shared discovery object and printer
 * name. start must be called first, since apply and add do nothing while inactive. stop clears the
 * flag before taking the lock, then runs the subclass hook.
 */
package unnamed;

public abstract class AbstractPrinterResolver implements ContextSink {
  protected boolean verbose;
  protected String name;
  private boolean active;
  protected final PeerDiscovery executor;
  protected final String printerName;
  protected final ConcurrentKeyRegistry filter;
  
  protected AbstractPrinterResolver(PeerDiscovery executor, String printerName, ConcurrentKeyRegistry filter) {
    this.executor = executor;
    this.printerName = printerName;
    this.filter = filter;
  }
  
  private static void startThread(Runnable detail) {
    if(detail != null) {
      Thread result = new Thread(detail, "PrinterResolver");
      // Daemon threads do not keep the JVM alive once all other threads have finished.
      result.setDaemon(true);
      result.start();
    }
  }
  
  @Override
  public void apply(SrvRecord target, ARecord slave, KeyValueRecord parent) {
    if(this.active) {
      synchronized(this) {
        String address = slave.getAddress();
        if(address != null) {
          if(!this.filter.isRegistered(address)) {
            AbstractPrinterResolver.startThread(new PrinterAdder(slave, parent, this.printerName, this.executor));
          };
        };
      };
    };
  }
  
  @Override
  public void add(String address, String name) {
    if(this.active) {
      synchronized(this) {
        if(address != null) {
          if(!this.filter.isRegistered(address)) {
            AbstractPrinterResolver.startThread(new NamedPrinterTask(address, this.printerName, this.executor, name));
          };
        };
      };
    };
  }
  
  public final synchronized void start(String name, boolean verbose) {
    this.name = name;
    this.verbose = verbose;
    this.active = true;
    this.onStart();
  }
  
  protected abstract void onStart();

  public final void stop() {
    this.active = false;
    synchronized(this) {
      this.onStop();
    };
  }
  
  protected abstract void onStop();
}
