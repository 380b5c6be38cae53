/*
 * Keeps a start row and column, a count of values and two five-entry offset arrays, with -1
 * marking unset entries; copy makes an independent deep copy.
 */
package unnamed;

public class Ruler {

    int startRow;

    int startCol;

    int count;

    int values[];

    int offsetsX[];

    int offsetsY[];

    public Ruler()
    {
        startRow = -1;
        startCol = -1;
        count = -1;
        offsetsX = new int[5];
        offsetsX[0] = offsetsX[1] = offsetsX[2] = offsetsX[3] = offsetsX[4] = -1;
        offsetsY = new int[5];
        offsetsY[0] = offsetsY[1] = offsetsY[2] = offsetsY[3] = offsetsY[4] = -1;
    }

    public Ruler(Ruler decornode)
    {
        startRow = decornode.startRow;
        startCol = decornode.startCol;
        count = decornode.count;
        // values is copied only when count is positive, so a copy of a fresh Ruler keeps values
        // null; the source must hold at least count values.
        if (count > 0) {
            values = new int[count];
            for (int i = 0; i < count; i++) {
                values[i] = decornode.values[i];
            }

        }
        offsetsX = new int[5];
        offsetsY = new int[5];
        for (int j = 0; j < 5; j++) {
            offsetsX[j] = decornode.offsetsX[j];
            offsetsY[j] = decornode.offsetsY[j];
        }

    }

    public Ruler copy()
    {
        return new Ruler(this);
    }
}
