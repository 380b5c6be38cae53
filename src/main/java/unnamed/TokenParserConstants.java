/*
 * SKELETON
 */
package unnamed;

public interface TokenParserConstants {
}
