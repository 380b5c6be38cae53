/*
 * Paint3 base for shapes that carry a bold flag and two ColorFill styles, read and written in one
 * fixed binary order. The two fills are created once and never replaced, so setColors and the
 * getters always act on the same objects.
 */
package unnamed;

import java.io.IOException;

public abstract class TextStyledShape extends Paint3
{
    private boolean isBold;
    private final ColorFill primaryStyle = new ColorFill();
    private final ColorFill secondaryStyle = new ColorFill();

    public TextStyledShape(byte byte0)
    {
        super(byte0);
    }

    public final void setBold(boolean flag)
    {
        isBold = flag;
    }

    /**
     * The first colour goes to the primary fill and the second to the secondary fill.
     */
    public final void setColors(int i, int j)
    {
        primaryStyle.setColor(i);
        secondaryStyle.setColor(j);
    }

    public final int getPrimaryColor()
    {
        return primaryStyle.getColor();
    }

    public final int getSecondaryColor()
    {
        return secondaryStyle.getColor();
    }

    /**
     * The width is read from the primary fill's opacity, not from a separate field.
     */
    public final float getPrimaryWidth()
    {
        return primaryStyle.getOpacity();
    }

    public final float getSecondaryWidth()
    {
        return secondaryStyle.getOpacity();
    }

    public final boolean isBoldSet()
    {
        return isBold;
    }

    /**
     * Serialised order is the bold flag, then the primary fill, then the secondary fill;
     * readFields must read in this same order.
     */
    @Override
    public void writeFields(EndianDataWriter binarywriter)
        throws IOException
    {
        binarywriter.writeBoolean(isBold);
        primaryStyle.writeFields(binarywriter);
        secondaryStyle.writeFields(binarywriter);
    }

    /**
     * Reads in the order writeFields uses; a stream written in any other order would assign bytes
     * to the wrong fill.
     */
    @Override
    public void readFields(DataReader binaryreader)
        throws IOException
    {
        isBold = binaryreader.readBoolean();
        primaryStyle.readFields(binaryreader);
        secondaryStyle.readFields(binaryreader);
    }
}
