/*
 * A lexer that hands its tokens to a generated parser one at a time.
 */
package unnamed;

public interface TokenManager3 {
    Token getNextToken();
}
