/*
 * Background thread that reads device capabilities from a Printer and reports to its
 * SetupController when done. It fills fontCapsList, tableData and rdList from a single getBorder
 * result and checks for cancellation between steps, so a cancelled load skips the remaining reads.
 */
package unnamed;

import java.util.Vector;

class CapsLoader extends Thread {
    boolean running = true;
    final SetupController owner;
    short[] tableData;
    Vector fontCapsList;
    Vector rdList;
    private final Printer connection;
    private boolean cancelled = false;

    final void cancel() {
        this.cancelled = true;
    }

    CapsLoader(SetupController owner, Printer connection) {
        super("GetCaps");
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public void run() {
        if (!this.cancelled && this.connection.contains(3000, 3)) {
            DeviceCapabilities capabilities = this.connection.getBorder();
            if (!this.cancelled) {
                this.fontCapsList = capabilities.getValues();
            }
            if (!this.cancelled && this.owner.isSupported()) {
                // tableData is read only when the owner reports support.
                this.tableData = capabilities.getFlags();
            }
            if (!this.cancelled) {
                this.rdList = capabilities.getNames();
            }
        }
        // Runs on every path, including cancellation or a failed contains check, so the owner is
        // always notified; any list not read stays null.
        this.running = false;
        this.owner.finished(this.connection);
    }
}
