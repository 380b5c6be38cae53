/*
 * Handler that accepts every message but reacts only to code 5264213 with arg1 of 1, and only
 * while a presenter is set. It reads the diagnostic from the printer frame and refreshes the
 * dialog, or finishes it with code 5 when the diagnostic is fatal or its category is -6.
 */
package unnamed;

import android.os.Message;

class PrinterMessageHandler extends PausableHandler
{
  private PrintSetupDialog presenter;

  public void setPresenter(PrintSetupDialog presenter)
  {
    this.presenter = presenter;
  }

  @Override
  public final boolean filterMessage(Message message)
  {
    return true;
  }

  @Override
  public final void processMessage(Message message)
  {
    PrintSetupDialog presenter = this.presenter;
    if (presenter != null)
      switch (message.what)
      {
      case 5264213:
        switch (message.arg1)
        {
        case 1:
        {
          Diagnostic severity = presenter.controller.printer.getFrame();
          if ((!severity.isFatal()) && (severity.getCategory() != -6))
          {
            presenter.refreshUi();
            break;
          }
          presenter.finishWithCode(5);
          break;
        }
        default:
          break;
        }
        break;
      default:
        break;
      }
  }
}
