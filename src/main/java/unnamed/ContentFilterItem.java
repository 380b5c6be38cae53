/*
 * One row of the content filter screen: its icon and label, and the intent that opens the kind of
 * content it stands for. A row that picks an item (an image, a contact) is started for a result,
 * and the picked item is then printed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ContentFilterItem {
    public final int iconId;
    public final int labelId;

    protected ContentFilterItem(int iconId, int labelId) {
        this.iconId = iconId;
        this.labelId = labelId;
    }

    public abstract Intent createIntent(Context context);

    public boolean picksItem() {
        return false;
    }
}
