/*
 * Cuts a text down to a maximum number of characters, such as a contact's name before it goes on
 * the page.
 */
package unnamed;

class TextLimiter {

    /**
     * Returns the text unchanged when it has at most max characters (or is null), else its first
     * max characters.
     */
    static String limit(String text, int max) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max);
    }
}
