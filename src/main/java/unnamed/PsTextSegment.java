/*
 * Text segment of the PostScript writer: each step takes the longest run that the current font can show, and renders it as a PostScript string and show.
 */
package unnamed;

import java.io.IOException;

public class PsTextSegment extends TextSegment {
    private final PjlDriver driver;
    private int runStart;
    private int runEnd;

    public PsTextSegment(PjlDriver driver) {
        this.driver = driver;
    }

    @Override
    protected int advance(boolean overPrinted, boolean excludeAlternates) throws IOException {
        String s = getString();
        runStart = offset;
        int end = offset;
        Object face = style;
        PsFont font = face instanceof PsFont ? (PsFont) face : null;
        while (end < s.length() && (font == null || font.isGlyphSupported(s.charAt(end)))) {
            end++;
        }
        // Always advance at least one character.
        if (end == offset) {
            end = offset + 1;
        }
        runEnd = end;
        return end - offset;
    }

    @Override
    public void render(float scale, AffineMatrix tm) throws IOException {
        StringBuffer b = getBuffer();
        b.append('(');
        String s = getString();
        for (int i = runStart; i < runEnd && i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '(' || c == ')' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 32 || c > 126) {
                String oct = Integer.toOctalString(c & 0xFF);
                b.append('\\');
                for (int k = oct.length(); k < 3; k++) {
                    b.append('0');
                }
                b.append(oct);
            } else {
                b.append(c);
            }
        }
        b.append(") show\r\n");
    }
}
