/*
 * Handles the print button of a print setup dialog. It parses the page ranges and rejects invalid
 * input; otherwise it reads the settings, hands them on with the job and printer, and closes the
 * dialog.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.syveza.printApp.PrintApp;

class PrintClickListener implements View.OnClickListener {
    final PrintSetupDialog fragment;

    PrintClickListener(PrintSetupDialog s) {
        this.fragment = s;
    }

    @Override
    public void onClick(View view) {
        // Ranges are parsed from the field only when it is visible (visibility 0); otherwise an
        // empty string is parsed.
        PrintDestination ranges = PrintPageRanges.parseRanges(this.fragment.pageRangesEdit.getVisibility() == 0 ? this.fragment.pageRangesEdit.getEditableText().toString() : "");
        FragmentActivity activity = this.fragment.getActivity();
        // A null result means the input did not parse. The user is told, focus returns to the
        // field and the dialog stays open.
        if (ranges == null) {
            PrintApp.showInvalidPageRanges(activity);
            this.fragment.pageRangesEdit.requestFocus();
            return;
        }
        JobCallback settings = this.fragment.readSettings(ranges);
        // The printer is checked and added, and the dialog closes with code 2.
        this.fragment.printApp.checkAndAddPrinter(activity, this.fragment.controller.printJob, this.fragment.controller.printer, settings);
        this.fragment.finishWithCode(2);
    }
}
