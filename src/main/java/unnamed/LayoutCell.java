package unnamed;

/**
 * Layout state for one cell; the four index fields bound the cell and the flags are working state
 * used while laying out.
 */
class LayoutCell extends FontEntry {
    int leftIndex;
    int rightIndex;
    int topIndex;
    int bottomIndex;
    int weight;
    final FontTable2 owner;
    boolean visited = false;

    boolean pinned = false;
    int fit = 0;
    boolean active = false;
    
    /**
     * The owner is fixed at construction; all other fields start at their defaults.
     */
    LayoutCell(FontTable2 owner) {
    	this.owner = owner;
    }
}
