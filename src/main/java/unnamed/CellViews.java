/*
 * Holds the title, subtitle, icon, thumbnail and radio-button views of one list cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

class CellViews {
	TextView titleView;
	ImageView iconView;
	TextView subtitleView;
	ImageView thumbView;
	RadioButton radioButton;
}
