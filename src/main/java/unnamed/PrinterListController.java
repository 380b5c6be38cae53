/*
 * Holds the state behind a printer list screen. Its handler is registered with the app on
 * construction and removed by detach. Printer data arrives through setPrinterInfo and is shown
 * through an ItemListAdapter that start creates. refreshPrinters syncs the current items and
 * subscribes an ItemSyncer for them with EventDispatcher, replacing any earlier subscription.
 * detach drops that subscription along with the data and the adapter.
 */
package unnamed;

import android.app.Activity;

import com.syveza.printApp.PrintApp;

import java.util.Vector;

class PrinterListController
{
  final PrintApp app;
  final DialogHandler handler = new DialogHandler();
  boolean enabled = true;
  private final PrinterLoaderThread discoveryThread;
  private final ItemSyncer listener;
  private IdVector subscription;
  ItemListAdapter adapter;
  PrintJob dialog;
  NodeCollection printerInfo;
  Diagnostic status;
  public String printerAddress;
  boolean ready;

  PrinterListController(Activity activity)
  {
    this.app = ((PrintApp)activity.getApplication());
    this.discoveryThread = new PrinterLoaderThread(this, this.app);
    this.app.addHandler(this.handler);
    this.listener = new ItemSyncer(this.handler);
  }

  final void setPrinterInfo(NodeCollection printerInfo)
  {
    this.printerInfo = printerInfo;
    this.handler.sendMessage(this.handler.obtainMessage(4604756));
  }

  public void detach()
  {
    if (this.subscription != null)
    {
      EventDispatcher.unregister(this.subscription);
      this.subscription = null;
    }
    this.app.removeHandler(this.handler);
    this.printerInfo = null;
    this.adapter = null;
  }

  public void refreshPrinters()
  {
    if (this.printerInfo != null)
    {
      Vector items = new Vector();
      // A true result posts message 5456725 with arg1 set to 1; the subscription below depends
      // only on whether syncItems filled items.
      if (ItemSyncer.syncItems(this.app, this.printerInfo.asList(), items))
        this.handler.sendMessage(this.handler.obtainMessage(5456725, 1, 0));
      if (items.size() > 0)
      {
        // Replace any previous subscription with one for the collected items
        if (this.subscription != null)
          EventDispatcher.unregister(this.subscription);
        this.subscription = EventDispatcher.newRequest(items);
        EventDispatcher.register(this.subscription, this.listener);
      }
    }
  }

  public void start(Activity activity)
  {
    this.adapter = new ItemListAdapter(activity, (ItemStore) this.printerInfo);
    // With no data yet, the discovery thread is started unless its started flag is already set; in
    // that case start only creates the adapter around the null info.
    if ((this.printerInfo == null) && (!this.discoveryThread.started))
      this.discoveryThread.start();
    else if (this.printerInfo != null)
    {
      this.adapter.setData((ItemStore) this.printerInfo);
      this.adapter.notifyDataSetChanged();
    }
  }
}
