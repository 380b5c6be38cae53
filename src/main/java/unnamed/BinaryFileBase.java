/*
 * Base of the readers of a binary data file made of a header, a list of cells and a list of nodes: the counts and version that the header gives, and the lists read after it.
 */
package unnamed;

public class BinaryFileBase {
    protected BinaryReader reader;
    protected long dataVersion;
    protected int cellCount;
    protected int nodeCount;
    protected int nodesPerCell;
    protected int resolvedIndex = -1;
    protected int[][] cells;
    protected long[] nodes;

    /** Reads count cells of nodesPerCell unsigned 16-bit node indexes each. */
    protected void readCellList(int count) {
        cells = new int[count][nodesPerCell];
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < nodesPerCell; j++) {
                cells[i][j] = reader.readUnsignedShort();
            }
        }
    }

    /** Reads count unsigned 32-bit node values. */
    protected void readNodeList(int count) {
        nodes = new long[count];
        for (int i = 0; i < count; i++) {
            nodes[i] = reader.readUnsignedInt();
        }
    }

    /** The key that the file is resolved by: its data version. */
    public String getKey() {
        return Long.toString(dataVersion);
    }
}
