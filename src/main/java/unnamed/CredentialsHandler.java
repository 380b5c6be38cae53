package unnamed;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.syveza.motoprint.mobile.R;

import java.io.Serializable;

/**
 * Handles credential results for a dialog and acts only while the dialog is attached to an
 * activity.
 */
class CredentialsHandler extends PausableHandler {
    private CredentialsDialog fragment;

    public CredentialsHandler() {
        super();
    }

    @Override
    public final boolean filterMessage(Message message) {
        return true;
    }

    @Override
    public final void processMessage(Message message) {
        CredentialsDialog dialog = this.fragment;

        if (dialog != null) {
            FragmentActivity activity = dialog.getActivity();

            if (activity != null) {
                // Only messages whose what equals this code are handled.
                if (4408148 == message.what) {
                    switch (message.arg1) {
                        case 1:
                            Intent intent = new Intent();

                            // The result carries the dialog arguments plus the object that needed
                            // credentials, and message.obj must be Serializable.
                            intent.putExtras(dialog.getArguments());
                            intent.putExtra("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS", (Serializable) message.obj);
                            Fragment target = dialog.getTargetFragment();

                            // Without a target fragment the result goes to the activity, which
                            // then finishes; otherwise the target must implement
                            // ActivityResultListener. In both cases the result code is -1.
                            if (target == null) {
                                activity.setResult(-1, intent);
                                activity.finish();
                            } else {
                                ((ActivityResultListener) target).onActivityResult2(dialog.getTargetRequestCode(), -1, intent);
                            }
                            // A successful result returns at once and leaves the busy state
                            // unchanged.
                            return;
                        case 2:
                            break;
                        case 3:
                            String name;

                            if (dialog.model != null && dialog.model.server != null) {
                                name = dialog.model.server;
                            } else {
                                // Falls back to a generic network label when no server name is
                                // known.
                                name = activity.getString(R.string.windows_network);
                            }
                            Toast.makeText(activity, String.format(activity.getString(R.string.resubmit_credentials), name), 1).show();
                            break;
                        // Unknown arg1 values return early, so busy is not cleared.
                        default:
                            return;
                    }
                    // Codes 2 and 3 end the busy state so the dialog can accept input again.
                    if (dialog.model != null) {
                        dialog.model.checkingCredentials = false;
                        dialog.updateProgressState();
                    }
                }
            }
        }
    }

    public void setFragment(CredentialsDialog dialog) {
        fragment = dialog;
    }
}
