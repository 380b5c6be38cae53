/*
 * Default pattern table: it holds no patterns of its own.
 */
package unnamed;

public class DefaultPatternTable implements PatternTable {
}
