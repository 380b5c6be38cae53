/*
 * Android Handler that routes one message type to activity actions and drops everything else. When
 * what is 5852740 and arg1 is 1, it wraps the PrintJob from obj and opens the test page screen,
 * then finishes the current activity. When arg1 is 2, it only finishes the activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.syveza.printApp.PrintTestPage;
import com.syveza.printApp.UnsupportedUSBActivity;

public class UsbMessageHandler extends Handler {
    private UnsupportedUSBActivity activity;

    UsbMessageHandler() {
        super();
    }

    public void setActivity(UnsupportedUSBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages handled before setActivity is called are silently dropped.
        if (activity != null) {
            switch (msg.what) {
                case 5852740:
                    switch (msg.arg1) {
                        case 1:
                            try {
                                // Only ActivityNotFoundException is caught, so an obj that is not
                                // a PrintJob throws ClassCastException out of the handler.
                                PrintJob printJob = (PrintJob) msg.obj;
                                Intent in = new Intent(activity, PrintTestPage.class);
                                in.putExtra("com.syveza.printApp.KEY_INTERNALLY_LAUNCHED", true);
                                in.putExtra("com.syveza.printApp.PRINTER_CONNECTION", new SerializableContext(printJob));
                                activity.startActivityForResult(in, 20545);
                                activity.finish();
                            } catch (ActivityNotFoundException e) {
                                // When the launch fails, the finish call above is skipped, so the
                                // current activity stays open.
                                Logger2.logException(e);
                            }

                            break;
                        case 2:
                            activity.finish();
                            break;
                    }
                    break;
            }
        }
    }
}
