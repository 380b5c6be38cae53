/*
 * PDF options box of the print settings: keeps the job settings in step with the box, so that a
 * refresh of the dialog shows the choice again.
 */
package unnamed;

import android.view.View;
import android.widget.Checkable;

class PdfClickListener implements View.OnClickListener {

    final PrintSetupDialog owner;

    PdfClickListener(PrintSetupDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.controller.jobSettings.setPdfOption(((Checkable) v).isChecked());
    }
}
