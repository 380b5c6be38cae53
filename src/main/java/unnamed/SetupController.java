/*
 * The model behind PrintSetupDialog: the printer, the document to print (read from the activity's
 * intent), its type and the job settings being edited. A CapsLoader thread reads the printer's
 * collate states, paper sizes and duplex modes; when it ends, the listeners get message 5264213
 * and the dialog refreshes. The instance lives as long as the retained dialog.
 */
package unnamed;

import android.app.Activity;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

class SetupController {
    static final int[] PREFERRED_DUPLEX = {2, 1, 0};

    final Printer printer;
    final PrinterJob printJob;
    final int documentType;
    JobCallback jobSettings = new PersistentItem();
    final boolean autoPrint;
    boolean autoPrintDone;
    final MessageHandler listeners = new MessageHandler();
    private CapsLoader loader;

    SetupController(PrintSetupDialog dialog, Printer printer) {
        Activity activity = dialog.getActivity();
        this.printer = printer;
        this.printJob = IntentSources.fromActivity(activity);
        if (this.printJob == null) {
            throw new InvalidParameterException();
        }
        this.documentType = FileTypes.indexOfMimeType(this.printJob.getFileExtension());
        this.autoPrint = dialog.getArguments().getBoolean("ForcePrintButton", false);
        this.jobSettings.setPageRanges("");
        // The intent's orientation, resolution and clip rectangle are the settings' start values.
        this.printJob.applyJobSettings(this.jobSettings);
        this.loader = new CapsLoader(this, printer);
        this.loader.start();
    }

    private CapsLoader doneLoader() {
        CapsLoader l = this.loader;
        return (l == null || l.running) ? null : l;
    }

    /**
     * Paper sizes are read along with the other capabilities.
     */
    final boolean isSupported() {
        return true;
    }

    /**
     * Called by the loader thread when it ends, cancelled or not.
     */
    final void finished(Printer connection) {
        if (connection == this.printer && this.loader != null) {
            this.listeners.sendMessage(this.listeners.obtainMessage(5264213, 1, 0));
        }
    }

    final boolean hasCapabilities() {
        CapsLoader l = doneLoader();
        return l != null && l.rdList != null && l.rdList.size() > 0;
    }

    /**
     * The printer's duplex modes (the DuplexOption entries that getNames gives), in the order 2,
     * 1, 0 of their values.
     */
    final Vector getDuplexModes() {
        Vector result = new Vector();
        CapsLoader l = doneLoader();
        if (l == null || l.rdList == null) {
            return result;
        }
        for (int k = 0; k < PREFERRED_DUPLEX.length; ++k) {
            Enumeration e = l.rdList.elements();
            while (e.hasMoreElements()) {
                DuplexOption option = (DuplexOption) e.nextElement();
                if (option.value == PREFERRED_DUPLEX[k]) {
                    result.add(option);
                    break;
                }
            }
        }
        return result;
    }

    final boolean isPaperSizeSupported() {
        CapsLoader l = doneLoader();
        return l != null && l.tableData != null;
    }

    /**
     * The printer's paper sizes from 0 to count, sorted.
     */
    final ArrayList getPaperSizes(int count) {
        ArrayList result = new ArrayList();
        CapsLoader l = doneLoader();
        if (l == null || l.tableData == null) {
            return result;
        }
        for (short value : l.tableData) {
            if (value >= 0 && value <= count) {
                result.add(Short.valueOf(value));
            }
        }
        Collections.sort(result);
        return result;
    }

    /**
     * The printer offers collation when getValues gives its collate states (CountState entries).
     */
    final boolean isCollateSupported() {
        CapsLoader l = doneLoader();
        return hasCapabilities() && l.fontCapsList != null && l.fontCapsList.size() > 0;
    }

    final void cancelRequests() {
        CapsLoader l = this.loader;
        if (l != null && l.running) {
            l.cancel();
        }
    }
}
