/*
 * Checks scan credentials on a separate named thread. run asks the session's target to verify the
 * credentials, then posts the outcome code as arg1 of a message to the session's pause handler.
 * The target travels as the message object.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.syveza.printApp.PrintApp;

class CredentialCheckThread extends Thread {
    private final ScanSession request;
    private final EventArg credentials;

    private CredentialCheckThread(ScanSession request, EventArg credentials) {
        super("CheckCredentials");
        this.request = request;
        this.credentials = credentials;
    }

    public static void launch(ScanSession request, EventArg credentials) {
        new CredentialCheckThread(request, credentials).start();
    }

    @Override
    public void run() {
        ScanSession scanSession = request;
        // With a null session the thread ends without posting, so no result message is sent.
        if (scanSession != null) {
            Activity activity = scanSession.fragment.getActivity();
            Application app = activity != null ? activity.getApplication() : null;
            // The application is passed to the check only when it is a PrintApp; otherwise the
            // check receives null.
            PrintApp printApp = app instanceof PrintApp ? (PrintApp)app : null;
            // 1 = accepted, 3 = rejected credentials, 2 = no credentials given
            int result = scanSession.target.checkCredentials(printApp, credentials) ? 1 : (credentials != null) ? 3 : 2;
            scanSession.pauseHandler.sendMessage(scanSession.pauseHandler.obtainMessage(4408148, result, 0, scanSession.target));
        }
    }
}
