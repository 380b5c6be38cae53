/*
 * Which edges of a cell a scan draws a border on: top, left, bottom and right, none until set.
 * duplicate gives an independent copy.
 */
package unnamed;

public class BorderFlags
{
    boolean drawTop;
    boolean drawLeft;
    boolean drawBottom;
    boolean drawRight;

    public BorderFlags duplicate()
    {
        BorderFlags copy = new BorderFlags();
        copy.drawTop = this.drawTop;
        copy.drawLeft = this.drawLeft;
        copy.drawBottom = this.drawBottom;
        copy.drawRight = this.drawRight;
        return copy;
    }
}
