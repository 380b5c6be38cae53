/*
 * Print status callback that logs an error with the status id when the status type is 7 and
 * ignores every other type.
 */
package unnamed;

import com.sec.print.mobileprint.IPrintStatusCallback;

public class PrintStatusMonitor implements IPrintStatusCallback {
    public void statusChanged(int statusType, int statusId) {
        switch(statusType) {
        case 7:
            Logger2.logError("SPLStatusMonitor Error: "+statusId);
            break;
        }
    }
}
