/*
 * Print status callback that logs the result code when the status is 7 and ignores every other
 * status.
 */
package unnamed;

import com.sec.print.mobileprint.IPrintStatusCallback;

public class PrintStatusListener implements IPrintStatusCallback {

    public void statusChanged(int printStatus, int resultCode) {
        switch (printStatus) {
            case 7: // printing error
                Log.logInfo("SPLStatusMonitor Error: " + resultCode);
                break;
            default:
                break;
        }
    }
}
