/*
 * Text decoration flags that a painter updates for a run: underline, italic and strikethrough.
 */
package unnamed;

public class PrintHandlerFlags {
    public boolean underline;
    public boolean italic;
    public boolean strikethrough;
}
