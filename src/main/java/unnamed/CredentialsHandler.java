/*
 * Handles messages for a credentials dialog, which is either a CredentialsDialog or a DialogTags
 * set through one of the two setFragment overloads. Every message passes the filter, but only code
 * 4408148 is acted on, and only while the dialog still has an activity. An arg1 of 1 passes the
 * message object back as a result, to the target fragment or to the activity, which is then
 * finished. An arg1 of 2 or 3 clears the checking flag and refreshes the dialog's progress, and 3
 * also shows a toast asking for the credentials again.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.syveza.motoprint.mobile.R;

import java.io.Serializable;

class CredentialsHandler extends PausableHandler {
    private CredentialsDialog fragment;
    private DialogTags tagsFragment;

    public CredentialsHandler() {
        super();
    }

    @Override
    public final boolean filterMessage(Message message) {
        return true;
    }

    @Override
    public final void processMessage(Message message) {
        // When both are set, the CredentialsDialog is used and the DialogTags is ignored.
        DialogFragment dialog = this.fragment != null ? this.fragment : this.tagsFragment;

        if (dialog != null) {
            FragmentActivity activity = dialog.getActivity();

            if (activity != null) {
                if (4408148 == message.what) {
                    switch (message.arg1) {
                        case 1:
                            Intent intent = new Intent();

                            intent.putExtras(dialog.getArguments());
                            // The dialog's arguments are copied into the intent with the message
                            // object, which must be Serializable or the cast throws.
                            intent.putExtra("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS", (Serializable) message.obj);
                            Fragment target = dialog.getTargetFragment();

                            // Without a target fragment the result goes to the activity as -1
                            // (Activity.RESULT_OK) and the activity is closed; otherwise the
                            // target must implement ActivityResultListener.
                            if (target == null) {
                                activity.setResult(-1, intent);
                                activity.finish();
                            } else {
                                ((ActivityResultListener) target).onActivityResult2(dialog.getTargetRequestCode(), -1, intent);
                            }
                            // Success returns here, so the progress reset below is skipped.
                            return;
                        case 2:
                            break;
                        case 3:
                            String name;

                            // When fragment is null, tagsFragment is non-null here because dialog
                            // was non-null.
                            String server = fragment != null ? (fragment.model != null ? fragment.model.server : null)
                                    : (tagsFragment.credentials != null ? tagsFragment.credentials.server : null);
                            if (server != null) {
                                name = server;
                            } else {
                                name = activity.getString(R.string.windows_network);
                            }
                            // Falls back to the windows_network string when no server is known;
                            // duration 1 is Toast.LENGTH_LONG.
                            Toast.makeText(activity, String.format(activity.getString(R.string.resubmit_credentials), name), 1).show();
                            break;
                        // Any other arg1 leaves the dialog state untouched.
                        default:
                            return;
                    }
                    if (fragment != null && fragment.model != null) {
                        fragment.model.checkingCredentials = false;
                        fragment.updateProgressState();
                    } else if (tagsFragment != null && tagsFragment.credentials != null) {
                        tagsFragment.credentials.checking = false;
                        tagsFragment.updateProgress();
                    }
                }
            }
        }
    }

    public void setFragment(CredentialsDialog dialog) {
        fragment = dialog;
    }

    public void setFragment(DialogTags dialog) {
        tagsFragment = dialog;
    }
}
