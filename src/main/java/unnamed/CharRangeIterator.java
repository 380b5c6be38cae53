/*
 * Yields every value in a series of inclusive ranges starts[i]..ends[i], read as unsigned chars,
 * in order. For example, starts {'a','x'} and ends {'c','x'} yield 97, 98, 99, 120.
 */
package unnamed;

public class CharRangeIterator {
    char[] starts;
    char[] ends;

    private int charIndex;
    private int offset;

    public CharRangeIterator(char[] starts, char[] ends) {
        this.starts = starts;
        this.ends = ends;
    }

    public boolean hasNext() {
        return charIndex < starts.length;
    }

    /**
     * Call hasNext first, because past the last range the array index throws.
     */
    public int next() {
        int toReturn = starts[charIndex] & 0xffff;
        toReturn += offset;
        ++offset;
        // The iterator moves to the next range once the value returned reaches ends[i]. A range
        // whose start exceeds its end yields only its start.
        if (toReturn + 1 > (ends[charIndex] & 0xffff)) {
            ++charIndex;
            offset = 0;
        }
        return toReturn;
    }
}
