package unnamed;

import java.util.HashMap;

/**
 * Maps font names to integer indexes registered through put.
 */
public class FontRegistry {
    private final HashMap map;

    public FontRegistry() {
        this.map = new HashMap();
    }

    /**
     * Looks the index up by fontInfo.name and returns 0 for a name that was never put.
     */
    public int indexOf(FontInfo3 fontInfo) {
        int ret = 0;
        Integer integer = (Integer) this.map.get(fontInfo.name);
        if (integer != null) {
            ret = integer.intValue();
        }
        return ret;
    }

    /**
     * Putting an existing name replaces its index.
     */
    public void put(String name, int index) {
        this.map.put(name, index);
    }
}
