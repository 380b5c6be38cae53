/*
 * Extracts plain text from HTML. parseText gives the input to HtmlParser, and getText walks the
 * parsed nodes with this visitor and returns what accumulated in buffer. Text inside script, style
 * or title is skipped. Text inside pre is kept verbatim. Other text is entity-decoded, has
 * non-breaking spaces replaced and whitespace collapsed. Elements whose breaksFlow is true add at
 * most one line separator in a row. The mode flags, the buffer and whitespaceState persist across
 * visitor calls, and once text is built it is cached and returned by later calls.
 */
package unnamed;

public class HtmlTextExtractor extends AbstractHandler {
    /**
     * Platform-dependent, so the separator is one or two characters long, and appendLineBreak
     * compares against that exact length.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final int LINE_SEPARATOR_LENGTH = LINE_SEPARATOR.length();
    protected boolean collapseWhitespace = true;
    protected StringBuffer buffer = new StringBuffer(4096);
    protected boolean inPre = false;
    protected boolean inScript = false;
    protected boolean inStyle = false;
    protected boolean inTitle;
    protected HtmlParser parser = new HtmlParser();
    protected boolean replaceNbsp = true;
    protected String text = null;
    protected int whitespaceState = 0;

    public HtmlTextExtractor() {
        super(true, true);
    }

    @Override
    public void onText(TextProvider textual) {
        // Skipping depends on boolean flags and not counters, so the first closing tag of a kind
        // ends its skip region even when tags of that kind are nested.
        if (!this.inScript && !this.inStyle && !this.inTitle) {
            String toPlainTextString = textual.getText();
            if (!this.inPre) {
                toPlainTextString = HtmlEntityDecoder.decode(toPlainTextString);
                if (isReplaceNbsp()) {
                    toPlainTextString = toPlainTextString.replace('\u00a0', ' ');
                }
                if (isCollapseWhitespace()) {
                    appendCollapsed(this.buffer, toPlainTextString);
                    return;
                } else {
                    this.buffer.append(toPlainTextString);
                    return;
                }
            }
            // Pre text is appended with no entity decoding and leaves whitespaceState unchanged.
            this.buffer.append(toPlainTextString);
        }
    }

    // whitespaceState: 0 = at line start, 1 = pending whitespace, 2 = after text
    protected void appendCollapsed(StringBuffer stringBuffer, String str) {
        // Example with state 2 and input "a  b": "a" is appended, the two spaces set state 1, then
        // "b" first appends one space, giving "a b". At state 0, leading whitespace is dropped
        // entirely, so " x" right after a line break yields "x". Trailing whitespace only stays
        // pending and is never written.
        int length = str.length();
        if (length != 0) {
            for (int i = 0; i < length; i++) {
                char charAt = str.charAt(i);
                switch (charAt) {
                    case '\t':
                    case '\n':
                    case '\f':
                    case '\r':
                    case ' ':
                    case '\u200b':
                        // Whitespace at line start (state 0) is discarded and not marked pending,
                        // so a block never starts with a space.
                        if (this.whitespaceState != 0) {
                            this.whitespaceState = 1;
                            break;
                        }
                        break;
                    default:
                        if (1 == this.whitespaceState) {
                            stringBuffer.append(' ');
                        }
                        this.whitespaceState = 2;
                        stringBuffer.append(charAt);
                        break;
                }
            }
        }
    }

    @Override
    public void onMarkupEnter(MarkupElement XmlElement) {
        String tagName = XmlElement.getTagName();
        if (tagName.equalsIgnoreCase("PRE")) {
            this.inPre = true;
        } else if (tagName.equalsIgnoreCase("SCRIPT")) {
            this.inScript = true;
        } else if (tagName.equalsIgnoreCase("STYLE")) {
            this.inStyle = true;
        } else if (tagName.equalsIgnoreCase("TITLE")) {
            this.inTitle = true;
        }
        // The break is added when an element is entered, never when it is exited, and only after
        // the mode flags have been updated.
        if (XmlElement.breaksFlow()) {
            appendLineBreak();
        }
    }

    @Override
    public void onMarkupExit(MarkupElement XmlElement) {
        String tagName = XmlElement.getTagName();
        if (tagName.equalsIgnoreCase("PRE")) {
            this.inPre = false;
        } else if (tagName.equalsIgnoreCase("SCRIPT")) {
            this.inScript = false;
        } else if (tagName.equalsIgnoreCase("STYLE")) {
            this.inStyle = false;
        } else if (tagName.equalsIgnoreCase("TITLE")) {
            this.inTitle = false;
        }
    }

    protected void setText(String str) {
        // The outcome is the same either way: text ends up equal to str.
        if (this.text == null || !this.text.equals(str)) {
            this.text = str;
        }
    }

    public boolean parseText(String input) {
        boolean success = true;
        // With a null parser nothing is parsed and true is still returned. An AppException from
        // setSource gives false.
        if (this.parser != null) {
            try {
                this.parser.setSource(input);
            } catch (AppException e) {
                success = false;
            }
        }
        return success;
    }

    protected void appendLineBreak() {
        int length = this.buffer.length();
        // The separator is skipped when the buffer is empty, shorter than the separator, or
        // already ends with it. So with "\n" as separator, a buffer "abc\n" gets nothing more, and
        // consecutive block elements produce a single break.
        if (!(length == 0 || LINE_SEPARATOR_LENGTH > length || this.buffer.substring(length - LINE_SEPARATOR_LENGTH, length).equals(LINE_SEPARATOR))) {
            this.buffer.append(LINE_SEPARATOR);
        }
        // The state is reset even when no separator was appended, so whitespace after a block
        // boundary is always dropped.
        this.whitespaceState = 0;
    }

    protected void reset() {
        this.whitespaceState = 0;
        this.text = null;
        // A new buffer is allocated rather than cleared, and the cached text is dropped so the
        // next build reads the buffer again.
        this.buffer = new StringBuffer(4096);
    }

    protected String getOrBuildText() {
        // Once text is set, it is returned without rereading the buffer.
        if (this.text == null) {
            if (this.buffer.length() == 0) {
                // An empty buffer leaves text null, so getText returns null when the page yielded
                // no visible text.
                reset();
            } else {
                setText(this.buffer.toString());
            }
        }
        return this.text;
    }

    protected boolean isReplaceNbsp() {
        return this.replaceNbsp;
    }

    protected boolean isCollapseWhitespace() {
        return this.collapseWhitespace;
    }

    public String getText() {
        try {
            if (this.parser != null) {
                // An AppException during the walk makes getText return null.
                this.parser.parse(this);
                return getOrBuildText();
            }
        } catch (AppException e) {
        }
        return null;
    }
}
