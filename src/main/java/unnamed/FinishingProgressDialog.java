package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.syveza.printApp.PrintAppBase;

/**
 * Progress dialog that finishes the owner's activity when cancelled, unless
 * PrintAppBase.dualPane is set.
 */
class FinishingProgressDialog extends ProgressDialog {
  final PrinterListFragment owner;

  public FinishingProgressDialog(PrinterListFragment outer, Context context) {
    super(context);
    owner = outer;
  }

  @Override
  public void cancel() {
    // The dialog is cancelled first; the owner's activity is then finished only in single
    // pane.
    super.cancel();
    if (!PrintAppBase.dualPane) {
      owner.getActivity().finish();
    }
  }
}
