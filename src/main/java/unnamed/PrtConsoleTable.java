/*
 * Collects console rows of the MIB table rooted at 1.3.6.1.2.1.43.18 and turns them into
 * StreamHandle objects. handleBinding reads bytes at fixed offsets from position n to get a
 * column, an outer key and an inner key. It creates a nested Hashtable and a ConsoleEntry when
 * none exists yet, then fills the one column named by the binding. listEntries walks both levels
 * and maps each entry's type to a severity.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PrtConsoleTable extends MibTableBase
{
    /**
     * Maps an outer key to a Hashtable, which maps an inner key to a ConsoleEntry. Entries build
     * up across calls and are never removed by this class.
     */
    private final Hashtable entries = new Hashtable();
    
    public PrtConsoleTable(String s) {
        super(s, "1.3.6.1.2.1.43.18");
    }
    
    public final Vector listEntries() {
        final Vector vector = new Vector();
        final Enumeration elements = this.entries.elements();
        while (elements.hasMoreElements()) {
            final Enumeration elements2 = ((Hashtable)elements.nextElement()).elements();
            while (elements2.hasMoreElements()) {
                final ConsoleEntry consoleEntry = (ConsoleEntry)elements2.nextElement();
                // Types 3 and 1 keep their own value, types 4 and 5 both become 2, and any other
                // type gives -1.
                int severity = -1;
                switch (consoleEntry.type) {
                    case 3: {
                        severity = 3;
                        break;
                    }
                    case 1: {
                        severity = 1;
                        break;
                    }
                    case 4:
                    case 5: {
                        severity = 2;
                        break;
                    }
                }
                // Order follows Hashtable enumeration at both levels, so the returned Vector has
                // no defined ordering.
                vector.addElement(new StreamHandle(severity, consoleEntry.code, consoleEntry.subcode, consoleEntry.description));
            }
        }
        return vector;
    }
    
    @Override
    protected final void handleBinding(final byte[] array, int n, final Problem problem) {
        final int entryPos = n + 1;
        if (array[n] == 18) {
            // Trace with n = 10: the code needs array[10] == 18, array[11] == 1 and array[12] ==
            // 1; the column is array[13], the outer key array[14] and the inner key array[15]. It
            // proceeds only if 15 < array.length.
            final int columnPos = entryPos + 1 + 1;
            n = columnPos + 1;
            final int innerKeyPos = n + 1;
            // innerKeyPos is the highest index read after the marker, so this one bounds check
            // covers the earlier reads at entryPos, columnPos and n.
            if (innerKeyPos < array.length && array[entryPos] == 1 && array[entryPos + 1] == 1) {
                // Bytes are signed, so a key byte above 127 becomes a negative Integer key.
                final Integer outerKey = new Integer((int)array[n]);
                Hashtable<Integer, ConsoleEntry> hashtable;
                if (this.entries.containsKey(outerKey)) {
                    hashtable = (Hashtable<Integer, ConsoleEntry>)this.entries.get(outerKey);
                }
                else {
                    hashtable = new Hashtable<Integer, ConsoleEntry>();
                    this.entries.put(outerKey, hashtable);
                }
                final Integer innerKey = new Integer((int)array[innerKeyPos]);
                ConsoleEntry consoleEntry;
                if (hashtable.containsKey(innerKey)) {
                    consoleEntry = hashtable.get(innerKey);
                }
                else {
                    consoleEntry = new ConsoleEntry(this);
                    hashtable.put(innerKey, consoleEntry);
                }
                // Column 7 sets code, 4 sets subcode, 8 sets description and 2 sets type. Any
                // other column still creates the entry but sets nothing.
                switch (array[columnPos]) {
                    case 7: {
                        consoleEntry.code = problem.getVariable().toInt();
                        break;
                    }
                    case 4: {
                        consoleEntry.subcode = problem.getVariable().toInt();
                        break;
                    }
                    case 8: {
                        consoleEntry.description = problem.getVariable().toString();
                        break;
                    }
                    case 2: {
                        consoleEntry.type = problem.getVariable().toInt();
                        break;
                    }
                }
            }
        }
    }
}
