/*
 * Processes every queued message for the manual-add screen while holding the host's lock, and does
 * nothing while no host is set. Lookup messages start progress and store a token; later results
 * are acted on only if their token matches the stored one, and then go through a chain of checks
 * on the printer. Other message codes refresh the view, close the screen, clear the token, or
 * start the test-page activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.syveza.printApp.PrintAppBase;
import com.syveza.printApp.PrintTestPage;

import java.util.Vector;

/**
 * Handles messages for the manual add printer screen.
 */
class PrintHandler2 extends MessageHandlerBase
{
  private ManualAddFragment host;


  @Override
  public boolean shouldQueue(Message msg)
  {
    // Every message is queued.
    return true;
  }

  @Override
  public void processMessage(Message msg)
  {
    Printer printer = null;
    // The host is read once, so a concurrent setHost cannot swap it in the middle of a message.
    final ManualAddFragment host = this.host;
    if (host != null)
    {
      synchronized (host)
      {
        final PrintAppBinding state = host.state;
        // The label lets the inner switch leave the outer switch directly, skipping the token
        // check below.
        messages:
        switch (msg.what)
        {
          case 4281426:
            if (msg.obj != null)
            {
              ActivityResultData data = (ActivityResultData) msg.obj;
              host.onActivityResult2(data.requestCode, data.resultCode,
                      data.data);
            }
            break;
          case 5062985:
          {
            LookupResult result = (LookupResult) msg.obj;
            switch (msg.arg1)
            {
              // 2 is a usable printer, or no printer (null) when the lookup found none.
              case 1:
              case 2:
              case 4:
                printer = result.printer;
                break;
              case 3:
                // A lookup has started: show progress and remember its token
                host.showProgressDialog();
                host.setProgressVisible(true);
                state.activeToken = result.token;
                break messages;
              default:
                break messages;
            }
            // This is a reference comparison, so results from earlier or cancelled lookups are
            // ignored; a match does not clear the token.
            if (state.activeToken == result.token)
            {
              new Handler().post(new DismissProgressTask(host, host.getActivity()));
              host.setProgressVisible(false);
              if (PrinterStatus.hasMask(PrintAppBase.getNetworkStatus(host.state.app).getConnectionMask()))
              {
                if (printer != null)
                {
                  // The first check that matches shows its UI and stops. In order: a visible
                  // printer shows error 0, category -6 opens credentials, the incompatibility
                  // property shows the printer error, and a printer that is not dirty starts the
                  // test page; otherwise the printer is connected.
                  if (printer.isVisible())
                  {
                    host.showErrorDialog(0, printer);
                    break;
                  }
                  Diagnostic inner = printer.getFrame();
                  if (inner.getCategory() == -6)
                  {
                    CredentialsHelper.launchCredentialsActivity(
                            host,
                            host.getActivity(),
                            printer,
                            null,
                            true);
                    break;
                  }
                  // The fatal, -1, 508 and default states are only logged, and processing carries
                  // on to the checks below.
                  if (inner.isFatal())
                  {
                    Log.logWarn("Status unreachable when manually adding printer to favourites");
                  }
                  else
                  {
                    switch (inner.getCategory())
                    {
                      case -1:
                        Log
                                .logWarn("Status never set when manually adding printer to favourites");
                        break;
                      case 508:
                        Log
                                .logWarn("Status printer deleted when adding printer to favourites");
                        break;
                    }
                  }
                  if (inner.isDefault())
                  {
                    Log
                            .logWarn("Status not set when manually adding printer to favourites");
                  }
                  if (ListenerRegistry.getOrCreate(
                          printer.getFormatting()
                  ).getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER") != null)
                  {
                    host.showPrinterError(printer);
                    break;
                  }
                  if (!printer.isDirty())
                  {
                    PrintTestPage.showConfirmDialog(host.getActivity(),
                            this, printer);
                    break;
                  }
                  host.onPrinterConnected(printer);
                  break;
                }
                host.showErrorDialog(3, printer);
                break;
              }
              host.showErrorDialog(4, null);
            }
            break;
          }
          case 5133124:
            switch (msg.arg1)
            {
              case 1:
                host.updateViewState();
                break;
            }
            break;
          case 5134148:
            switch (msg.arg1)
            {
              case 1:
                host.finish();
                break;
            }
            break;
          case 5262660:
            switch (msg.arg1)
            {
              case 1:
                host.setProgressVisible(false);
                // Clearing the token makes any lookup result that arrives later fail the token
                // check.
                state.activeToken = null;
                break;
            }
            break;
          case 5852740:
            switch (msg.arg1)
            {
              case 1:
                // If no activity handles the intent, the exception is logged and nothing else
                // happens.
                try
                {
                  Printer printer2 = (Printer) msg.obj;
                  Vector activities = PrintTestPage.filterDriverTypes(printer2
                          .getChildren());
                  Intent intent = PrintTestPage.createIntent(host.getActivity(),
                          printer2, activities);
                  host.startActivityForResult(intent, 21584);
                }
                catch (ActivityNotFoundException anfe)
                {
                  Log.logThrowable(anfe);
                }
                break;
            }
            break;
        }
      }
    }
  }

  public void setHost(ManualAddFragment host)
  {
    this.host = host;
  }

}
