/*
 * Package-private holder for the views of one list row: two text views, two image views and one
 * radio button.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

class ItemViewHolder {
    TextView titleView;
    TextView subtitleView;
    ImageView iconView;
    ImageView actionIcon;
    RadioButton selectRadio;
}
