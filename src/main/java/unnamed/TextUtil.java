/*
 * Text helpers for the merge data of templates: cuts a text to the room that a field has.
 */
package unnamed;

public final class TextUtil {

    private TextUtil() {
    }

    /**
     * The text cut to at most max characters; null stays null.
     */
    public static String truncate(String text, int max) {
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }
}
