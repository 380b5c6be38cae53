/*
 * A theme font reference (the +mj-/+mn- typefaces): the major or minor font of the theme for the
 * Latin, high-ANSI, East Asian or complex (bidi) script.
 */
package unnamed;

public enum ThemeFontSlot {
    MAJOR_ASCII,
    MAJOR_H_ANSI,
    MAJOR_EAST_ASIA,
    MAJOR_BIDI,
    MINOR_ASCII,
    MINOR_H_ANSI,
    MINOR_EAST_ASIA,
    MINOR_BIDI
}
