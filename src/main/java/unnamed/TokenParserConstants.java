/*
 * The token kinds of TokenParser's property lists: their images, by kind, as QueryTokenManager
 * reads them, for the parse errors' messages.
 */
package unnamed;

public interface TokenParserConstants {
    String[] messages = QueryTokenManager.tokenImages;
}
