package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Keeps a row's title, subtitle and checkbox views together.
 */
class ViewHolder {
    TextView titleView;
    TextView subtitleView;
    CheckBox checkBox;
}
