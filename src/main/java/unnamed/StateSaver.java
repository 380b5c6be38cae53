/*
 * Keeps a presenter's printers across a recreated fragment: save puts each printer, wrapped in a
 * SerializableContext, into the bundle under the given key, and restore adds them back to the
 * collection. A null key stands for the default key.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class StateSaver
{
    private static final String DEFAULT_KEY = "com.syveza.printApp.PRINTERS";

    /**
     * Returns false, leaving the collection as it is, when there is no bundle or it holds no
     * saved printers.
     */
    static boolean restore(final Collection printers, final Bundle bundle, final String key)
    {
        if (bundle == null)
            return false;
        final ArrayList saved = (ArrayList) bundle.getSerializable(key != null ? key : DEFAULT_KEY);
        if (saved == null)
            return false;
        synchronized (printers)
        {
            for (Iterator it = saved.iterator(); it.hasNext();)
            {
                final PrintJob printer = ((SerializableContext) it.next()).getContext();
                if (printer != null)
                    printers.add(printer);
            }
        }
        return true;
    }

    static void save(final Collection printers, final Bundle bundle, final String key)
    {
        final ArrayList saved = new ArrayList();
        synchronized (printers)
        {
            for (Iterator it = printers.iterator(); it.hasNext();)
                saved.add(new SerializableContext((PrintJob) it.next()));
        }
        bundle.putSerializable(key != null ? key : DEFAULT_KEY, saved);
    }
}
