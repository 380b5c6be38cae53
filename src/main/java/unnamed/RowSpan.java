/*
 * Mutable holder of a framed cell span of a TableLayout: its x, status, height, offsets, the y
 * where it starts and of its last row, and its first and last rows; it has no behaviour of its own.
 */
package unnamed;

public class RowSpan
{
    final TableLayout owner;
    
    public int x;
    
    public double height;
    
    public double offset;
    
    public double startY;
    
    public double offsetY;
    
    public double rowY;
    
    public int status;
    
    public int firstRow;
    
    public int lastRow;
    
    /** A sheet's merged cell: its first and last columns. */
    public int firstColumn;
    
    public int lastColumn;
    
    /** Height of the merged cell that starts in this row, summed over its rows. */
    public double mergedHeight;

    public RowSpan(TableLayout owner)
    {
        this.owner = owner;
    }
}
