/*
 * Spinner adapter of the duplex modes that a printer offers; each DuplexOption shows its own name.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Vector;

public class DuplexAdapter extends ArrayAdapter {

    /** The setup screen or dialog that shows the modes. */
    final Object owner;

    public DuplexAdapter(Object owner, Context context, int layout, Vector modes) {
        super(context, layout, modes);
        this.owner = owner;
    }
}
