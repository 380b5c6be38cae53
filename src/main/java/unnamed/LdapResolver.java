package unnamed;

/**
 * Runs a name search and checks each responding host on its own thread.
 */

public class LdapResolver implements ResultListener2 {

  /**
   * The parent object.
   */
  final StringPairMatcher context;
  
  /**
   * The name that is searched for.
   */
  final NetBiosName config;
  
  /**
   * The search worker, or null when no search is running.
   */
  private NetBiosSearchManager worker;

  // -------------------------------------------------------------------------
  
  /**
   * Constructs a resolver that waits for a name search request.
   */
  public LdapResolver(StringPairMatcher context, String config) {
    
    // Save the parent object
    this.context = context;
    
    // Save the configuration parameter
    this.config = new NetBiosName(config, 28);
  }
  
  // -------------------------------------------------------------------------

  /**
   * Stops the search.
   */
  public void stop() {

    // Check if the search is running
    if ( isRunning()) {

      // Shut down the worker
      worker.unlockMulticast();
      // Clearing the worker makes isRunning false and lets start2 create a new one.
      worker = null;
    }
  }

  // -------------------------------------------------------------------------
  
  /**
   * Method invoked when each response is received.
   *
   * @param host NetHost
   */
  @Override
  public synchronized void handle(NetHost host) 
{
    
    // Check the host on a separate thread
    
    HostCheckTask task = new HostCheckTask(this, host);
    // Each response gets its own thread, so a slow host check does not hold up the handling of
    // other responses. Threads are never joined.
    Thread thread = new Thread(task, "ldapResolver");
    thread.start();
  }

  // -------------------------------------------------------------------------

  /**
   * Determine if the name search is running.
   *
   * @return boolean
   */
  public boolean isRunning() {
    // The search counts as running exactly while a worker exists.
    return ( worker != null) ? true : false;
  }

  // -------------------------------------------------------------------------
  /**
   * Start the name search.
   * 
   */
  
 public void  start2()
{
    
    // Check if the worker is already running
    if ( worker == null) {

      // Create the search worker
      worker = new NetBiosSearchManager( this, config, null, 2);

      // Start it
      worker.lockMulticast();
    }         
  }
}
