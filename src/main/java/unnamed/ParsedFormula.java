/*
 * The payload of the HCF item of a printer status string. Nothing reads into it, so parse keeps
 * the text as the printer sent it, and toString gives it back for the joined status string.
 */
package unnamed;

public final class ParsedFormula {
    private final String text;

    private ParsedFormula(String text) {
        this.text = text;
    }

    public static ParsedFormula parse(String text) {
        return new ParsedFormula(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
