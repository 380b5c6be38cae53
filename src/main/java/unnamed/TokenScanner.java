/*
 * SKELETON
 */
package unnamed;

public class TokenScanner {
}
