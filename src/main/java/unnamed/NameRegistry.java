/*
 * Holds one process-wide list of names that setNames replaces wholesale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class NameRegistry
{
    private static final ArrayList names = new ArrayList();

    public static synchronized final Collection getNames()
    {
        // Returns a copy taken under the lock, so the caller's later reads are not affected by
        // setNames.
        return new ArrayList(names);
    }

    public static synchronized final void setNames(String[] newNames)
    {
        if (names.size() > 0) {
            names.clear();
        }
        // A null array leaves the list empty; null elements in the array are added as they are.
        if (newNames != null) {
            for (int i = 0; i < newNames.length; i++) {
                String newName = newNames[i];
                names.add(newName);
            }
        }
    }
}
