/*
 * Retained state of PrintTestPage: the printer under test, the driver types still to try, the
 * current step and the handler that the dialogs and the print worker report to. It lives across
 * configuration changes under the tag "tag_state"; attach points it at the new activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.syveza.printApp.PrintAppBase;
import com.syveza.printApp.PrintTestPage;

import java.util.ArrayList;
import java.util.Iterator;

public class TestPageFragment extends Fragment implements QueueListener {
    private final Printer printer;
    private final PausableHandler handler = new StepHandler(this);
    private Iterator driverTypes;
    private int driverType = 0;
    private MessageState state = MessageState.STATE_START;
    private PrintTestPage page;

    /**
     * Reads the printer and the driver types from the activity's intent, then posts the first
     * step, which prints the page with the first driver type.
     */
    public TestPageFragment(PrintTestPage p) {
        setRetainInstance(true);
        page = p;
        SerializableContext wrapper = (SerializableContext) p.getIntent().getSerializableExtra("com.syveza.printApp.PRINTER_CONNECTION");
        printer = (wrapper != null) ? (Printer) wrapper.getContext() : null;
        ArrayList types = (ArrayList) p.getIntent().getSerializableExtra("com.syveza.printApp.testPageDriverTypes");
        driverTypes = (types != null) ? PrintTestPage.filterDriverTypes(new java.util.Vector(types)).iterator() : null;
        PrintAppBase.registerListener(this);
        handler.sendMessage(handler.obtainMessage(21584, 2, 0));
    }

    public final void attach(PrintTestPage p) {
        page = p;
    }

    public final boolean hasMoreDrivers() {
        return driverTypes != null && driverTypes.hasNext();
    }

    /**
     * Moves on to the next driver type; with none left the current one stays.
     */
    public final void resetState() {
        if (hasMoreDrivers()) {
            driverType = (Integer) driverTypes.next();
        }
    }

    @Override
    public void onPause() {
        handler.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.resume();
    }

    @Override
    public void onDestroy() {
        PrintAppBase.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onJobQueued(JobInfo info) {
        handler.sendMessage(handler.obtainMessage(21584, 1, 0, info.getDisplayName()));
    }

    @Override
    public void onJobStarted(JobInfo info) {
    }

    /**
     * Once the page is out, the dialog asks whether it printed.
     */
    @Override
    public void onJobCompleted(JobInfo info) {
        handler.sendMessage(handler.obtainMessage(21584, 4, 0));
    }

    public static MessageState getState(TestPageFragment f) {
        return f.state;
    }

    public static void setState(TestPageFragment f, MessageState state) {
        f.state = state;
    }

    public static Handler getHandler(TestPageFragment f) {
        return f.handler;
    }

    public static Printer getPrinter(TestPageFragment f) {
        return f.printer;
    }

    public static DriverPort getDriver(TestPageFragment f) {
        return f.printer.getFormatting();
    }

    public static int getDriverType(TestPageFragment f) {
        return f.driverType;
    }

    public static Activity getActivity(TestPageFragment f) {
        return f.page;
    }

    /**
     * 17476 is the test page dialog's answer (arg1 0 yes, 1 no); 21584 is a step: 1 a job was
     * queued (obj its title), 2 start, 3 the page could not be printed, 4 the job is done.
     */
    static final class StepHandler extends PausableHandler {
        private final TestPageFragment owner;

        StepHandler(TestPageFragment owner) {
            this.owner = owner;
        }

        @Override
        protected boolean filterMessage(Message message) {
            return true;
        }

        @Override
        protected void processMessage(Message message) {
            PrintTestPage page = owner.page;
            if (page == null) {
                return;
            }
            if (message.what == 17476) {
                if (message.arg1 == 0) {
                    page.onPositiveClick();
                } else {
                    page.onNegativeClick();
                }
            } else if (message.what == 21584) {
                switch (message.arg1) {
                case 1:
                    page.onTitleChanged(String.valueOf(message.obj));
                    break;
                case 2:
                    PrintTestPage.handleState(page, MessageState.STATE_PRINT_TEST_PAGE);
                    break;
                case 3:
                    owner.state = MessageState.STATE_ERROR;
                    PrintTestPage.refreshDialog(page);
                    break;
                case 4:
                    PrintTestPage.refreshDialog(page);
                    break;
                }
            }
        }
    }
}
