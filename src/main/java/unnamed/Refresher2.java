package unnamed;

/**
 * Task that calls the locator owner's refresh() method.
 */
class Refresher2 implements Runnable {
 
  final LocatorOwner owner;
  
  Refresher2(LocatorOwner owner) {
    this.owner = owner;
  }

  /**
   * Call owner's refresh() method.
   */
  @Override
  public void run() {
    // Refresh runs on whichever thread executes this task.
    owner.refresh();
  }
}
