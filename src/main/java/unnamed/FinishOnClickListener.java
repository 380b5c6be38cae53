/*
 * Dialog click handler that finishes the owning fragment's activity whichever button was pressed,
 * since which is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final Fragment owner;

    FinishOnClickListener(Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.getActivity().finish();
    }
}
