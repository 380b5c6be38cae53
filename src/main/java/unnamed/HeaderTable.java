/*
 * A font's description as a font file gives it; FontInfo is the kind the drivers read.
 */
package unnamed;

public interface HeaderTable {
}
