/*
 * Message handler that queues every message. Once an activity is set, it acts only on what
 * 5718339, asking the activity's pane to replace a fragment using arg1 and arg2. Messages that
 * arrive before setActivity, or when there is no fragment manager or pane, are dropped.
 */
package unnamed;

import android.os.Message;

import com.syveza.printApp.WrapperActivity;

public class WrapperMessageHandler extends MessageHandlerBase {

    private WrapperActivity activity = null;

    @Override
    public boolean shouldQueue(Message x0) {
        return true;
    }

    @Override
    public void processMessage(Message msg) {
        // Reading the field once means the checks and the call all use the same activity, even if
        // setActivity runs meanwhile.
        WrapperActivity wa = this.activity;
        if (wa != null && wa.getSupportFragmentManager() != null) {
            switch (msg.what) {
                case 5718339:
                    if (WrapperActivity.getPane(wa) != null) {
                        WrapperActivity.getPane(wa).replaceFragment(wa, msg.arg1, msg.arg2);
                        return;
                    }
                    break;
            }
        }
    }

    public void setActivity(WrapperActivity activity) {
        this.activity = activity;
    }
}
