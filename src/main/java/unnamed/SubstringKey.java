package unnamed;

/**
 * The SubstringKey class is a holder class for optimized comparisons/ordering.
 *
 */
class SubstringKey extends GlyphName {

    /** the starting point for comparisons */
    protected int start;

    /** the ending point for comparisons */
    protected int end;

    public SubstringKey() {
        // Starts with an empty name and a start and end of 0 until the setters are called.
        super("", 0);
    }

    /**
     * Get the part of the name between the start and end points.
     * @return the compared part of the name.
     */
    @Override
    public String getName() {
        // Returns characters start to end - 1; end must not exceed the name's length and start
        // must not exceed end.
        return name.substring(start, end);
    }

    /**
     * Used to promote a binary search of GlyphTable names.
     * @param that the glyph name to compare with.
     * @return zero if equal, a negative or positive value otherwise.
     */
    @Override
    public int indexOf(Object that) {
        // Compares only name[start, end) with the whole of the other name. If the other name
        // merely begins with that part, the result is negative: "ab" against "abc" sorts before.
        int result = 0;
        GlyphName other = (GlyphName) that;
        int i = start;
        int j = 0;
        String otherName = other.getName();

        // get the count of the other object's length
        int len = otherName.length();

        // for each character in the name
        while (i < end) {
            // if this is the end then break with result = 1
            if (j >= len) {
                // The compared part is longer than the other name and all overlapping characters
                // match, so it sorts after: "abc" against "ab" gives 1.
                result = 1;
                break;
            }
            // compare the current character
            int diff = name.charAt(i) - otherName.charAt(j);
            // if the characters are different
            if (0 != diff) {
                // return the difference
                result = diff;
                break;
            }
            // increment the indexes
            i++;
            j++;
        }

        if (result == 0 && j < len) {
            result = -1;
        }
        return result;
    }

    /**
     * Set the starting point of comparsion.
     * @param start the new start point.
     */
    public void setStart(int start) {
        // Neither setter checks its bounds against the name.
        this.start = start;
    }

    /**
     * Set the ending point of comparsion.
     * @param end the new end point.
     */
    public void setEnd(int end) {
        this.end = end;
    }
}
