/*
 * Holds paragraph formatting values as public int and boolean fields that callers read and write
 * directly, and its copy constructor duplicates every field from another instance.
 */
package unnamed;

/**
 * Paragraph formatting attributes.
 *
 */
public class TextStyleState {

    /**
     * Default constructor.
     */
    public TextStyleState() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            the other object to copy values from
     */
    public TextStyleState(TextStyleState other) {
        // A null source is accepted and leaves every field at its default (zero or false), the
        // same as the no-argument constructor.
        if (other != null) {
            this.fontSize = other.fontSize;
            this.indentLeft = other.indentLeft;
            this.indentRight = other.indentRight;
            this.spacingBefore = other.spacingBefore;
            this.spacingAfter = other.spacingAfter;
            this.lineSpacing = other.lineSpacing;
            this.keepTogether = other.keepTogether;
        }
    }

    public int indentLeft;

    public int indentRight;

    public int lineSpacing = 0;

    public int fontSize;

    public boolean keepTogether;

    public int spacingAfter;

    public int spacingBefore;
}
