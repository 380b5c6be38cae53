/*
 * The read position of a header parser within a range of bytes: it starts at the lower bound and
 * the parser moves it forward with updatePos until it reaches the upper bound.
 */
package unnamed;

public class ScanPosition {
    private final int lowerBound;
    private final int upperBound;
    private int pos;

    public ScanPosition(int lowerBound, int upperBound) {
        if (lowerBound < 0 || lowerBound > upperBound) {
            throw new IndexOutOfBoundsException("bounds " + lowerBound + ".." + upperBound);
        }
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.pos = lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public int getPos() {
        return pos;
    }

    public void updatePos(int pos) {
        if (pos < lowerBound || pos > upperBound) {
            throw new IndexOutOfBoundsException("pos " + pos + " outside " + lowerBound + ".." + upperBound);
        }
        this.pos = pos;
    }

    public boolean atEnd() {
        return pos >= upperBound;
    }

    @Override
    public String toString() {
        return "[" + lowerBound + ">" + pos + ">" + upperBound + "]";
    }
}
