/*
 * Row and column pair used as a value key. equals and hashCode both use only row and col. The
 * Number constructor keeps 0 for a null argument.
 */
package unnamed;

public class CellRef2
{
    int row = 0;
    int col = 0;

    public CellRef2(int r, int c)
    {
        this.row = r;
        this.col = c;
    }
    

    public CellRef2(Number row, Number col)
    {
        if(row != null)
        {
            // intValue truncates, so 2.7 becomes 2.
            this.row = row.intValue(); 
        }
        
        if(col != null)
        {
            this.col = col.intValue(); 
        }
    }
    
    public int getRow()
    {
        return row;
    }
    
    public int getCol()
    {
        return col;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        boolean rc = true;
        do
        {
            if(obj == this)
                break;  // a true equal
            // Any non-CellRef2, including a subclass-free null, is unequal.
            if(obj == null || false == (obj instanceof CellRef2))
            {
                rc = false;
                break;
            }
            
            CellRef2 x = (CellRef2) obj;
            if((x.row != this.row) || (x.col != this.col))
            {
                rc = false;
                break;
            }
        }
        while(false);
        return rc;
    }
    
    @Override
    public int hashCode()
    {
        // Example: row 1, col 5 gives 1005. Equal refs always hash equally, which is what HashMap
        // keys need.
        return (row * 1000) + col; 
    }
    
    @Override
    public String toString()
    {
        return "R[" +  row + "," + col + "]";
    }
}
