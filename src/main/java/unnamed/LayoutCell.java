package unnamed;

/**
 * One entry of FontTable2: a font family's name, its style file names, weights and aliases (the
 * fields below the index fields), plus layout state; the four index fields bound the cell and the
 * flags are working state used while laying out.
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

    String name;
    int boldWeight;
    int italicWeight;
    int boldItalicWeight;
    boolean serif;
    boolean secondaryFlag;
    boolean standardFamily;
    boolean cjk;
    /** 1 for a sized family, 2 for a script family, 0 otherwise. */
    int category;
    int categoryWeight;
    String boldItalicFileName;
    boolean aliased;
    int aliasIndex;
    String regularAlias;
    String boldAlias;
    String italicAlias;
    String boldItalicAlias;
    
    /**
     * The owner is fixed at construction; all other fields start at their defaults.
     */
    LayoutCell(FontTable2 owner) {
    	this.owner = owner;
    }
}
