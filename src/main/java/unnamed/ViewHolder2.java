/*
 * The views of one row of MenuItemAdapter, kept in the row's tag: the row id, whether it is
 * enabled, and its title and summary text views.
 */
package unnamed;

import android.widget.TextView;

class ViewHolder2 {
    int id;
    boolean enabled;
    TextView titleView;
    TextView summaryView;
}
