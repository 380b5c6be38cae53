/*
 * Holds text styling switches and an integer indent, all defaulting to false or 0.
 */
package unnamed;

public class RenderFlags {
    public boolean italic;
    public boolean strikethrough;
    public boolean underline;
    public int indent;
    public boolean smallCaps;
}
