/*
 * Reads the nodes of an HTML page one at a time from its ParserLocation: runs of text, comments
 * and tags with their attributes, each held as offsets into the page and made by the factory,
 * which clones the tag class registered for the name. The body of a SCRIPT or STYLE element is
 * read as one run of text up to its end tag.
 */
package unnamed;

import java.util.Vector;

public class ParserContext {

    protected ParserLocation page;

    protected int position;

    protected LayoutFactory factory;

    /**
     * Upper-case name of the SCRIPT or STYLE element whose body comes next, or null.
     */
    protected String rawTextTag;

    public ParserContext(ParserLocation page) {
        this(page, new HandlerRegistry());
    }

    public ParserContext(ParserLocation page, LayoutFactory factory) {
        this.page = page;
        this.position = 0;
        this.factory = factory;
    }

    public ParserLocation getLocation() {
        return page;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        rawTextTag = null;
    }

    /**
     * The next node, or null at the end of the page.
     */
    public SourceNode nextNode() throws AppException {
        SourceNode text = readRawText();
        if (text != null) {
            return text;
        }
        int length = page.length();
        int start = position;
        if (start >= length) {
            return null;
        }
        if (startsTag(start)) {
            if (page.getText(start, Math.min(length, start + 4)).equals("<!--")) {
                int end = page.indexOf("-->", start + 4, false);
                position = end < 0 ? length : end + 3;
                return factory.createText(page, start, position);
            }
            return readTag(start);
        }
        int end = start + 1;
        while (end < length && !startsTag(end)) {
            end++;
        }
        position = end;
        return factory.createShape(page, start, end);
    }

    /**
     * The body of the SCRIPT or STYLE element read last, as one text node up to its end tag, or
     * null when that body is empty or the last node was no such start tag.
     */
    public SourceNode readRawText() {
        if (rawTextTag == null) {
            return null;
        }
        int length = page.length();
        int start = position;
        int end = page.indexOf("</" + rawTextTag, start, true);
        end = end < 0 ? length : end;
        rawTextTag = null;
        if (end <= start) {
            return null;
        }
        position = end;
        return factory.createShape(page, start, end);
    }

    public LayoutFactory getElementFactory() {
        return factory;
    }

    /**
     * A '<' starts markup when a name, '/', '!' or '?' follows it.
     */
    protected boolean startsTag(int offset) {
        if (offset + 1 >= page.length() || page.readChar(offset) != '<') {
            return false;
        }
        char next = page.readChar(offset + 1);
        return Character.isLetter(next) || next == '/' || next == '!' || next == '?';
    }

    protected int skipWhitespace(int offset) {
        while (offset < page.length() && Character.isWhitespace(page.readChar(offset))) {
            offset++;
        }
        return offset;
    }

    /**
     * Reads a tag from its '<' to its '>'. The first attribute holds the name ("/P" for an end
     * tag), white space between attributes is kept as nameless attributes so that the tag can be
     * written back as it stood.
     */
    protected SourceNode readTag(int start) {
        int length = page.length();
        Vector attributes = new Vector();
        int i = start + 1;
        while (i < length && page.readChar(i) != '>') {
            char ch = page.readChar(i);
            if (Character.isWhitespace(ch)) {
                int from = i;
                while (i < length && Character.isWhitespace(page.readChar(i))) {
                    i++;
                }
                attributes.addElement(new Attribute(null, null, page.getText(from, i), '\0'));
                continue;
            }
            int from = i;
            while (i < length && !Character.isWhitespace(page.readChar(i)) && page.readChar(i) != '>'
                    && (page.readChar(i) != '=' || i == from)) {
                i++;
            }
            String name = page.getText(from, i);
            int equals = skipWhitespace(i);
            if (equals < length && page.readChar(equals) == '=' && !attributes.isEmpty()) {
                i = skipWhitespace(equals + 1);
                char quote = i < length ? page.readChar(i) : '\0';
                String value;
                if (quote == '"' || quote == '\'') {
                    int end = page.indexOf(String.valueOf(quote), i + 1, false);
                    end = end < 0 ? length : end;
                    value = page.getText(i + 1, end);
                    i = Math.min(length, end + 1);
                } else {
                    quote = '\0';
                    int vfrom = i;
                    while (i < length && !Character.isWhitespace(page.readChar(i)) && page.readChar(i) != '>') {
                        i++;
                    }
                    value = page.getText(vfrom, i);
                }
                attributes.addElement(new Attribute(name, "=", value, quote));
            } else {
                attributes.addElement(new Attribute(name, (String) null, '\0'));
            }
        }
        position = Math.min(length, i + 1);
        MarkupElement tag = factory.createShapeWithItems(page, start, position, attributes);
        String name = tag.getTagName();
        if (!tag.isEmpty() && !tag.isInline() && ("SCRIPT".equals(name) || "STYLE".equals(name))) {
            rawTextTag = name;
        }
        return tag;
    }
}
