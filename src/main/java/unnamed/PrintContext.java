/*
 * The older printer-detail screen on its built twin PrinterDetailFragment: beside the twin's
 * presenter it keeps a PrintJobContext for the shown printer, whose ActivityMessageHandler
 * answers the rename and remove dialogs while this screen is attached.
 */
package unnamed;

import android.os.Bundle;

public class PrintContext extends PrinterDetailFragment {
    PrintJobContext jobContext;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (jobContext == null)
            jobContext = new PrintJobContext(this, (Printer) presenter.listener, presenter.config);
        jobContext.jobQueue.setActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        jobContext.jobQueue.setActivity(null);
    }
}
