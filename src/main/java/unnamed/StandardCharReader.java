/*
 * Text run reader of the drivers that draw each run whole through their own writeRun: a step
 * takes the rest of the run into the buffer, and layout has nothing to select, since the run's
 * font goes with the text element to writeRun.
 */
package unnamed;

public class StandardCharReader extends CharReader {

    @Override
    public void layout(float fontSize, Matrix2D matrix) {
    }

    @Override
    protected int advance(boolean nonBreakingSpaces, boolean excludeAlternates) {
        String s = getString();
        buffer.append(s, position, s.length());
        return s.length() - position;
    }
}
