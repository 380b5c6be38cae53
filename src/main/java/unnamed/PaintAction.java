/*
 * One paint step of a text segment: the segment's font and font state are what it paints with; each step takes the whole remaining text.
 */
package unnamed;

import java.io.IOException;

public abstract class PaintAction extends TextSegment {
    public FontFile getReader() {
        return getFont();
    }

    public CmapTable getState() {
        return getToken();
    }

    @Override
    protected int advance(boolean state1, boolean state2) throws IOException {
        return getString().length() - offset;
    }
}
