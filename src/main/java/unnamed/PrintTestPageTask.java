/*
 * Pairs a port with the fragment that hosts it, so printing a test page can be run as a Runnable.
 * The activity is fetched from the fragment only when run executes.
 */
package unnamed;

import com.syveza.printApp.PrintTestPage;

/**
 * Prints a test page on the given port.
 */
class PrintTestPageTask implements Runnable {

    final ManagePrintersFragment activityHost;

    final DriverPort testPage;

    PrintTestPageTask(final ManagePrintersFragment activityHost, final DriverPort testPage) {
        this.activityHost = activityHost;
        this.testPage = testPage;
    }

    @Override
    public void run() {
        PrintTestPage.printTestPage(testPage, activityHost.getActivity());
    }

}
