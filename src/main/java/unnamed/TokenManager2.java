/*
 * Shared by the Content-Type lexer and parser: the text of each token kind, by kind number, for
 * the messages of a failed parse. Kinds without a fixed text show as their number.
 */
package unnamed;

public interface TokenManager2 {
    String[] tokenNames = namesOf(LexerImpl.tokenImages);

    static String[] namesOf(String[] images) {
        String[] names = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            names[i] = i == 0 ? "<EOF>" : images[i] != null ? "\"" + images[i] + "\"" : "<" + i + ">";
        }
        return names;
    }
}
