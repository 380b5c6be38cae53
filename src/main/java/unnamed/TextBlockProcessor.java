package unnamed;

/**
 * A TextBlockProcessor logs a text block and writes it to the document.
 */
class TextBlockProcessor extends TaskBase {
    final ReplayBuffer owner;
    String text;
    TextStyle2 mode;

    TextBlockProcessor(ReplayBuffer owner, ReplayBuffer parent) {
        super(owner, parent);
        this.owner = owner;
    }

    /**
     * Logs the text (truncated to 64 characters) and this task's id, then writes the text.
     */
    @Override
    void process() throws ParseException {
        // Only the first 64 characters are logged, but the whole text is written. text must be
        // non-null.
        if (text.length() > 64)
            Log2.logPart(6, "[[%s TRUNCATED]] ", text.substring(0, 64));
        else
            Log2.logPart(6, "[[%s]] ", text);
        Log2.log(6, "id=%d\n", ID);

        // Add this text to the document
        target.addText(text, mode);
    }
}
