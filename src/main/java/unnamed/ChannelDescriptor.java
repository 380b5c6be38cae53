/*
 * Declares a channel description's queries: entries, keys, short codes, count, label, fixed and
 * dynamic flags, and a two-int covers test.
 */
package unnamed;

import java.util.Vector;

public interface ChannelDescriptor {

    public Vector getEntries();

    public Vector getKeys();

    public short[] getCodes();

    public int getCount();

    public boolean isFixed();

    public String getLabel();

    public boolean covers(int a, int b);

    public boolean isDynamic();
    
}
