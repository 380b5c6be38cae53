package unnamed;

import android.content.Intent;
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
        // A hidden range field parses as an empty string. A null result means the ranges are
        // invalid, and focus returns to the field.
        RecordEntry ranges = PrintRangeParser.parse(this.fragment.pageRangesField.getVisibility() == 0 ? this.fragment.pageRangesField.getEditableText().toString() : "");
        FragmentActivity activity = this.fragment.getActivity();
        if (ranges == null) {
            PrintApp.showInvalidPageRanges(activity);
            this.fragment.pageRangesField.requestFocus();
            return;
        }
        PrintItem settings = this.fragment.buildJobSettings(ranges);
        // When returnIntent is set, the settings go back to the caller with result code 3.
        // Otherwise the printer is checked and added, and the dialog closes with code 2.
        if (this.fragment.state.returnIntent) {
            Intent res = PrintSetupDialog.buildResultIntent(this.fragment.state.job, settings);
            PrintSetupDialog.finishWithResult(this.fragment, 3, res);
            return;
        }
        this.fragment.printApp.checkAndAddPrinter(activity, this.fragment.state.printer, this.fragment.state.job, settings);
        this.fragment.dismissWithCode(2);
    }
}
