/*
 * The source text of a parsed HTML page, which its nodes point into by character offsets. It
 * gives back ranges of that text and single characters, the line and column of a TextPointer, and
 * resolves links against the page's base address, which a BASE tag may set.
 */
package unnamed;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

public class ParserLocation implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String text;
    private String baseHref;

    public ParserLocation(String text, String baseHref) {
        this.text = text == null ? "" : text;
        this.baseHref = baseHref;
    }

    /**
     * The text from start up to, but not including, end.
     */
    public String getText(int start, int end) {
        return text.substring(start, end);
    }

    public char readChar(int offset) {
        return text.charAt(offset);
    }

    /**
     * The character at the pointer, which then moves past it.
     */
    public char readChar(TextPointer pointer) throws ReadException {
        int offset = pointer.getPosition();
        if (offset >= text.length()) {
            throw new ReadException("read past the end of the page at " + offset);
        }
        pointer.advance();
        return text.charAt(offset);
    }

    /**
     * The character at the pointer, or (char) -1 past the end; the pointer stays where it is.
     */
    public char charAt(TextPointer pointer) {
        int offset = pointer.getPosition();
        return offset < text.length() ? text.charAt(offset) : (char) -1;
    }

    public String getUrl() {
        return baseHref;
    }

    /**
     * Where the string next starts at or after from, with case ignored when asked, or -1.
     */
    public int indexOf(String s, int from, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.indexOf(s, from);
        }
        for (int i = from; i + s.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, s, 0, s.length())) {
                return i;
            }
        }
        return -1;
    }

    public int length() {
        return text.length();
    }

    public void setBaseHref(String baseHref) {
        this.baseHref = baseHref;
    }

    /**
     * The link made absolute against the base address; a link that is absolute already, or that
     * cannot be resolved, is returned as it is.
     */
    public String resolve(String link) {
        if (link == null || baseHref == null) {
            return link;
        }
        try {
            return new URL(new URL(baseHref), link).toExternalForm();
        } catch (MalformedURLException e) {
            return link;
        }
    }

    /**
     * Lines count from 0: the number of line feeds before the pointer.
     */
    public int getLine(TextPointer pointer) {
        int end = Math.min(pointer.getPosition(), text.length());
        int line = 0;
        for (int i = 0; i < end; i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }

    /**
     * Columns count from 0: the characters between the last line feed and the pointer.
     */
    public int getColumn(TextPointer pointer) {
        int end = Math.min(pointer.getPosition(), text.length());
        int lineStart = text.lastIndexOf('\n', end - 1) + 1;
        return end - lineStart;
    }
}
