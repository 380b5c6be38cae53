/*
 * Handles queued Android messages for the FavouritesDialogFragment given to setDialogHost. Nothing happens until
 * a host is set. Each message is handled while holding the host's lock. The code in what, and for
 * some codes arg1, picks one action: reload the adapter's items, hand the presenter's data source
 * to its adapter and close the progress dialog, refresh the data source's printers in a wake
 * mode before finishChange, or pass an activity result to the host once its view exists. releaseHolder also
 * locks the adapter, so the lock order is always host, then adapter.
 */
package unnamed;

import android.os.Message;

class DialogMessageHandler extends MessageHandlerBase
{
  /**
   * Null until setDialogHost runs; every path checks for null first, so messages processed before
   * that are dropped.
   */
  private FavouritesDialogFragment dialogHost;

  private void releaseHolder()
  {
    // The field is read once into a local, so the null check and all later uses see the same host
    // even if setDialogHost runs meanwhile.
    FavouritesDialogFragment importDlg = this.dialogHost;
    if (importDlg != null)
    {
      Presenter presenter = importDlg.presenter;
      if (presenter != null && presenter.adapter != null)
      {
        final ListItemAdapter dataAdapter = presenter.adapter;
        if (dataAdapter != null)
        {
          // Reloading holds the adapter's lock; processMessage already holds the host lock, which
          // gives the host-then-adapter order.
          synchronized(dataAdapter)
          {
            dataAdapter.reloadItems();
          }
        }
      }
    }
  }

  @Override
  public boolean shouldQueue(Message msg)
  {
    // Every message is accepted for queueing, whatever its code.
    return true;
  }

  @Override
  public void processMessage(Message msg)
  {
    FavouritesDialogFragment importDlg = this.dialogHost;
    if (importDlg != null)
    {
      // All message handling for one host is serialized against any other code that locks the same
      // host object.
      synchronized(importDlg)
      {
        switch (msg.what)
        {
          case 5067350:
            releaseHolder();
            break;
          case 5456725:
          {
            // For this code only arg1 == 1 triggers a reload; any other arg1 is ignored.
            switch (msg.arg1)
            {
              case 1:
                releaseHolder();
                break;
              default:
                break;
            }
            break;
          }
          case 4604756:
          {
            Presenter presenter = importDlg.presenter;
            if (presenter != null && presenter.adapter != null)
            {
              // The adapter receives the presenter's data source even when it is null. Its printers
              // are refreshed only when a data source exists, between prepareChange and
              // finishChange.
              presenter.adapter.setDataSource(presenter.printerList);
              presenter.prepareChange();
              if (presenter.printerList != null)
              {
                presenter.printerList.refreshPrinters(WakeMode.CONDITIONAL);
              }
              presenter.finishChange();
            }
            // The progress dialog is checked and dismissed whether or not a presenter with an
            // adapter was found.
            if (importDlg.progressDialog.isShowing())
            {
              importDlg.progressDialog.dismiss();
            }
            break;
          }
          case 5133124:
          {
            switch (msg.arg1)
            {
              case 1:
              {
                // With arg1 == 1 and a non-null presenter, every printer is refreshed
                // (UNCONDITIONAL) before finishChange. A null presenter falls through to default, so nothing
                // happens.
                Presenter presenter = importDlg.presenter;
                if (presenter != null)
                {
                  if (presenter.printerList != null)
                  {
                    presenter.printerList.refreshPrinters(WakeMode.UNCONDITIONAL);
                  }
                  presenter.finishChange();
                  break;
                }
              }
              default:
                break;
            }
            break;
          }
          case 4281426:
          {
            // A result is forwarded only after the host's view was created; otherwise it is
            // discarded. msg.obj must be an ActivityResultData or null, and any other type throws
            // ClassCastException.
            if (importDlg.viewCreated)
            {
              ActivityResultData resultData = (ActivityResultData)msg.obj;
              if (resultData != null)
              {
                importDlg.onActivityResult2(resultData.requestCode, resultData.resultCode, resultData.data);
              }
            }
            break;
          }
          default:
            break;
        }
      }
    }
  }

  /**
   * Can be called again to replace the host, or with null to stop all handling.
   */
  public void setDialogHost(FavouritesDialogFragment importDlg)
  {
    this.dialogHost = importDlg;
  }
}
