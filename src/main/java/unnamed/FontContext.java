/*
 * Owner of a charstring writer: the font program that the charstrings belong to.
 */
package unnamed;

public interface FontContext {
}
