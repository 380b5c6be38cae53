/*
 * List adapter that shows each Short item as the entry of names at that index.
 */
package unnamed;

import android.content.Context;

import java.util.List;

class ShortIndexedAdapter extends StringArrayAdapter {
    final PrintSetupDialog owner;
    private final String[] names;

    ShortIndexedAdapter(PrintSetupDialog printSetupDialog, Context context, int resource, List objects, String[] names)  {
        super(printSetupDialog, context, resource, objects);
        this.owner = printSetupDialog;
        this.names = names;
    }

    @Override
    protected String getString(Object obj) {
        // Items must be Short; any other type throws ClassCastException.
        return nameAt((Short) obj);
    }

    protected final String nameAt(Short index) {
        // The index must lie in 0 to names.length - 1; a negative or larger short throws
        // ArrayIndexOutOfBoundsException.
        return this.names[index.shortValue()];
    }
}
