/*
 * Runnable that prints a test page for the stored server entry, cast to DriverPort, using the
 * owning fragment's activity.
 */
package unnamed;

import com.syveza.printApp.PrintTestPage;

class TestPagePrinter implements Runnable {
    final PrinterListFragment owner;
    final ServerEntry page;

    TestPagePrinter(PrinterListFragment f, ServerEntry p) {
        owner = f;
        page = p;
    }

    @Override
    public void run() {
        PrintTestPage.printTestPage((DriverPort) page, owner.getActivity());
    }
}
