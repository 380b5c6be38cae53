/*
 * The token texts of the timestamp parser, by token kind, for its error messages; the lexer
 * (DateTokenManager) defines them.
 */
package unnamed;

public interface TimestampConstants {
    String[] tokenImage = DateTokenManager.tokenImage;
}
