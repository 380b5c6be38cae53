/*
 * Mutable row and column-block position tied to its owning SheetParser.
 */
package unnamed;

public class RowCursor
{
    final SheetParser owner;

    public RowCursor(SheetParser parser)
    {
        owner = parser;
    }

    public int row;
    public int columnBlock;
}
