/*
 * Done button of a printer connection screen: applies the pending changes and closes the screen.
 */
package unnamed;

import android.view.View;

class DoneClickListener implements View.OnClickListener {

    final PrinterConnectionFragment owner;

    DoneClickListener(PrinterConnectionFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.finishWithResult();
    }
}
