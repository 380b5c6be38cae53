/*
 * Shared click listener of the print settings: a check box toggles by itself, while a label
 * toggles the check box that stands beside it in the same row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

class SettingsClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v instanceof Checkable) {
            return;
        }
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) v.getParent();
            for (int i = 0; i < row.getChildCount(); i++) {
                View child = row.getChildAt(i);
                if (child instanceof Checkable && child.isEnabled()) {
                    ((Checkable) child).toggle();
                    break;
                }
            }
        }
    }
}
