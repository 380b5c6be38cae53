/*
 * Gives each instance an id from a shared static counter, 0 for the first instance, 1 for the next
 * and so on, and allocates an int buffer of the fixed length when it is enabled.
 */
package unnamed;

/**
 * Holds an int buffer that is allocated when the object is first enabled.
 */

public class IndexedBuffer2 {
    private static int count = 0;

    protected boolean enabled;

    private int[] buffer;
    private final int id = count++;
    private final int length;

    public IndexedBuffer2(int length) {
    	super();

    	this.length = length;
    }

    /**
     * Returns null until setEnabled(true) has been called once.
     */
    public int[] getBuffer() {
        return buffer;
    }

    /**
     * A new zeroed array is made on every change from disabled to enabled. Disabling keeps the old
     * array, and enabling twice in a row doesn't reallocate.
     */
    public void setEnabled(boolean enable) {
        if((!this.enabled) && enable)
            buffer = new int[length];

        this.enabled = enable;
    }

    public int getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
