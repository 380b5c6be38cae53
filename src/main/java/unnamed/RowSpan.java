/*
 * Mutable holder of position, size, offset, scale, status, tile and grid index values, tied to the
 * TableLayout that owns it; it has no behaviour of its own.
 */
package unnamed;

public class RowSpan
{
    final TableLayout owner;
    
    public int x;
    
    public double width;
    
    public double height;
    
    public double offsetX;
    
    public double offsetY;
    
    public double scaleX;
    
    public int status;
    
    public int tileWidth;
    
    public int tileHeight;
    
    public int rowIndex;
    
    public int colIndex;

    public RowSpan(TableLayout owner)
    {
        this.owner = owner;
    }
}
