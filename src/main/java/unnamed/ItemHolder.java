/*
 * Holds one item's id, enabled flag and the two text views that show it.
 */
package unnamed;

import android.widget.TextView;

class ItemHolder {
   boolean enabled;
   int id;
   TextView primaryView;
   TextView secondaryView;
}
