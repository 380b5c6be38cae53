/*
 * A text segment that takes no space, advancing by zero, and draws nothing.
 */
package unnamed;

public class NoOpLayout extends TextSegment {
    @Override
    protected int advance(boolean isHyphenEdge, boolean isRtlCheck) {
        return 0;
    }

    @Override
    public void render(float ascender, AffineMatrix Transform) {
    }
}
