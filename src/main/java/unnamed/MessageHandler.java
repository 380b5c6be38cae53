/*
 * Handles Android messages for a PrintSetupDialog: one specific message either finishes or
 * refreshes the dialog, depending on the controller's diagnostic.
 */
package unnamed;

import android.os.Message;

class MessageHandler extends MessageHandlerBase {
    private PrintSetupDialog owner;

    MessageHandler() {
    }

    public void setOwner(PrintSetupDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final boolean shouldQueue(Message msg) {
        // Every message is queued; none is filtered out here.
        return true;
    }

    @Override
    public final void processMessage(Message msg) {
        // Read once into a local; with no owner set, messages are dropped silently.
        PrintSetupDialog owner = this.owner;
        if (owner != null) {
            switch (msg.what) {
                case 5264213:
                    switch (msg.arg1) {
                        case 1:
                            Diagnostic diagnostic = owner.controller.printer.getFrame();
                            // A fatal diagnostic or category -6 ends the dialog with code 5;
                            // anything else just refreshes its UI.
                            if (diagnostic.isFatal() || diagnostic.getCategory() == -6) {
                                owner.finishWithCode(5);
                                return;
                            } else {
                                owner.refreshUi();
                                return;
                            }
                        default:
                            return;
                    }
                default:
                    return;
            }
        }
    }
}
