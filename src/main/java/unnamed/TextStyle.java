/*
 * Result of looking a font name up: the font found (null when none matched) and whether the
 * match turns bold (fixedPitch) or italic (trueType) on for the style that asked.
 */
package unnamed;

public class TextStyle {
    public FontEntry font;
    public boolean fixedPitch;
    public boolean trueType;
}
