/*
 * Holds page layout numbers: five public margins, two flags, and the package-private gutter and
 * scale, which are set through their setters and readable only within the package.
 */
package unnamed;

public class LayoutSettings2
{
    public int leftMargin;

    public int topMargin;

    public int rightMargin;

    public int bottomMargin;

    public int headerMargin;

    public boolean fitToPage;

    public boolean centered;

    int gutter;

    double scale;

    /**
     * Every field starts at zero or false, and scale starts at 0.0. An unset scale therefore looks
     * the same as an explicit 0.0.
     */
    public LayoutSettings2()
    {
        leftMargin = 0;
        topMargin = 0;
        rightMargin = 0;
        bottomMargin = 0;
        headerMargin = 0;
        fitToPage = false;
        centered = false;
        gutter = 0;
        scale = 0.0;
    }

    public void setHeaderMargin(int headerMargin)
    {
        this.headerMargin = headerMargin;
    }

    public void setRightMargin(int rightMargin)
    {
        this.rightMargin = rightMargin;
    }

    public void setBottomMargin(int bottomMargin)
    {
        this.bottomMargin = bottomMargin;
    }

    public void setGutter(int gutter)
    {
        this.gutter = gutter;
    }

    public void setScale(double scale)
    {
        this.scale = scale;
    }
}
