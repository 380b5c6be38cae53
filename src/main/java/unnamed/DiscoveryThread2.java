/*
 * Background thread that marks itself finished as soon as it runs, then passes the app's printer
 * list to the owner's updateDocument, skipping this when app is null.
 */
package unnamed;

import com.syveza.printApp.PrintApp;

class DiscoveryThread2 extends Thread
{
  boolean finished;
  final PrintPresenter owner;
  private final PrintApp app;

  DiscoveryThread2(PrintPresenter owner, PrintApp app)
  {
    this.owner = owner;
    this.app = app;
  }

  @Override
  public void run()
  {
    this.finished = true;
    if (this.app != null)
      this.owner.updateDocument(this.app.getPrinters());
  }
}
