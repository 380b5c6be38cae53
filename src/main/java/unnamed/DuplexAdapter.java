/*
 * Spinner adapter of the duplex modes that a printer offers; each DuplexOption shows its own name.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Vector;

class DuplexAdapter extends ArrayAdapter {

    final PrintSetupDialog owner;

    DuplexAdapter(PrintSetupDialog owner, Context context, int layout, Vector modes) {
        super(context, layout, modes);
        this.owner = owner;
    }
}
