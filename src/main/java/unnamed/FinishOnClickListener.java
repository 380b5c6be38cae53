/*
 * Dialog click handler that finishes the owning fragment's activity whichever button was pressed,
 * since which is ignored.
 */
package unnamed;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final HostFragment owner;

    FinishOnClickListener(HostFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.getActivity().finish();
    }
}
