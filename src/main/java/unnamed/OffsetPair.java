package unnamed;

import java.io.IOException;

public class OffsetPair
{
    private long firstOffset;         //The first saved offset
    private long secondOffset;        //The second saved offset

    /**
     *  Set the first offset
     *
     *  @param  offs    The first offset
     */
    public void setFirstOffset(long offs)
    {
        //Set it
        firstOffset = offs;
    }

    /**
     *  Set the second offset
     *
     *  @param  offs    The second offset
     */
    public void setSecondOffset(long offs)
    {
        //Set it
        secondOffset = offs;
    }

    /**
     *  Writes the data out
     *
     *  @param  dw      The internal data writer
     */
    public void writeTo(EndianDataWriter dw) throws IOException
    {
        //Write the offsets
        dw.writeLongAsInt(firstOffset);
        // Both offsets go out through writeLongAsInt, first then second; that order is the layout
        // readers expect.
        dw.writeLongAsInt(secondOffset);
    }
}
