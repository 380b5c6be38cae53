/*
 * Mutable result that starts with two copies and no media size until a caller sets them.
 */
package unnamed;

public class PrintResult
{
    public int         copies = 2;
    public Enableable  mediaSize = null;
}
