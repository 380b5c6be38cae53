/*
 * Keeps the name, status and favourite checkbox views of a PrinterListAdapter row together.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

class PrinterViewHolder {
    TextView nameView;
    TextView statusView;
    CheckBox favouriteCheck;
}
