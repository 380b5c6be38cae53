/*
 * Loads the fonts that fill patterns and text draw with, by name.
 */
package unnamed;

public interface PatternTable {
}
