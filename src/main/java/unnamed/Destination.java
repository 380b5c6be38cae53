/*
 * Value holder for a level, two flags and a code array, with a string lookup for one code.
 */
package unnamed;

/** 
 *  Represents a destination.
 *
 */
public class Destination {

    public Destination () { }

    public Destination ( int level, boolean ignore, boolean special, int[] codes ) {
        this.level = level;
        this.hidden = ignore;
        this.flag = special;
        this.codes = codes;
    }

    /**
     * Looks up codes[index] in StringTable. After the no-argument constructor, codes is null, so
     * this throws NullPointerException.
     */
    public String colorName(int index) {
        return StringTable.get(codes[index]);
    }

    public int level;
    public boolean hidden;
    public boolean flag;
    public int[] codes;
    
}
