/*
 * Prints the test page for one driver type off the UI thread: it hands the type to
 * PrintTestPage.sendResult, which writes the page file and queues the job.
 */
package unnamed;

import android.app.Activity;

import com.syveza.printApp.PrintTestPage;

public class TestPageWorker implements Runnable {
    private final PrintTestPage page;
    private final Activity host;
    private final int driverType;

    public TestPageWorker(PrintTestPage page, Activity host, int driverType) {
        this.page = page;
        this.host = host;
        this.driverType = driverType;
    }

    @Override
    public void run() {
        PrintTestPage.sendResult(page, driverType);
    }
}
