/*
 * One cell of a Word table row as the table builder reads it: its layout block (borders,
 * padding), width, whether it starts or continues a horizontal merge, whether its width was
 * made up, and the shading of the cell (start and end colour, pattern).
 */
package unnamed;

public class CellProps2 {
    final TableBuilder2 owner;
    public LayoutBlock block = new LayoutBlock();
    public int width;
    public boolean mergeStart;
    public boolean mergeCont;
    public boolean autoSize;
    public int startOffset = -1;
    public int endOffset = -1;
    public int sequence;

    public CellProps2(TableBuilder2 owner) {
        this.owner = owner;
    }
}
