/*
 * HTML tag node registered under the class name "?" for processing instructions.
 */
package unnamed;

public class ProcessingInstructionNode extends HtmlTag {
    private static final String[] names = { "?"};

    @Override
    public String[] getClassNames() {
        return names;
    }

    @Override
    public String toString() {
        String text = getText2();
        // Drops the first character and the last two, so "<?x?>" prints as "?x".
        return "Processing Instruction : " + text.substring(1, text.length() - 2) + "; begins at : "
                + getStartPosition() + "; ends at : " + getEndPosition();
    }
}
