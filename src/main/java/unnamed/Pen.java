/*
 * Pen record holding a style, a width, a colour and an optional dash pattern. write serialises the
 * record through EndianDataWriter: style, width, type, the colour, flags, dash count and each
 * dash, in that order. getSize reports 24 plus 4 per dash. equals compares the colour by reference
 * and the dashes element by element, and hashCode mixes the same fields with XOR.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class Pen {
	
	private int penStyle;
    private int penWidth;
    private final RgbColor brush;

    private int dashCount;
    private int[] dashes;
    private int flags;
    private int penType;
    
    public Pen(int style, int width, RgbColor color, int[] dashes) throws IOException 
    {
        this.penStyle = style;

        if (width != 1  && (style & 0) != 0)
        {
            throw new IOException("Invalid pen style/width combination");
        }

        this.penWidth = width;
        this.brush = color;
        this.flags = 0;

        this.penType = 0;

        // A null dashes array gives a count of zero, so write emits no dash values and the dash
        // loop in equals never runs.
        if (dashes != null) 
        {
            this.dashCount = dashes.length;
            // The caller's array is stored as given rather than copied, so later changes to that
            // array alter this pen's dashes.
            this.dashes = dashes;
        }
        else 
        {
            this.dashCount = 0;
            this.dashes = null;
        }
    }
    
	public void write(EndianDataWriter writer) throws IOException
	{
		writer.writeInt(penStyle);
		writer.writeInt(penWidth);
		writer.writeInt(penType);

		brush.writeTo(writer);

		writer.writeInt(flags);
		writer.writeInt(dashCount);

		for(int i = 0; i != dashCount; ++i)
		{
			writer.writeInt(dashes[i]);
		}
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		boolean result = false;
	
		if(obj != null && obj instanceof Pen)
		{
			Pen pen = (Pen)obj;
			
			result = pen.penStyle == penStyle &&
				pen.penWidth == penWidth &&
				pen.brush == brush &&
				pen.flags == flags &&
				pen.penType == penType &&
				pen.dashCount == dashCount;
			
			if(result)
			{
				for(int i = 0; i != dashCount; ++i)
				{
					if(dashes[i] != pen.dashes[i])
					{
						result = false;
						break;
					}
				}
			}
			
		}
		return result;
	}
	
	public long getSize()
	{
		// Example: three dashes give 24 + 4 * 3 = 36.
		return 24+(4 * dashCount);
	}
	
	 @Override
	    public int hashCode() 
	    {
	        // penType is shifted left 4 bits and ORed with penStyle before the other fields are
	        // XORed in; a null brush or a null dashes array contributes 0.
	        int result = (penStyle | (penType << 4));
	        result ^= penWidth;
	        result ^= (brush != null) ? brush.hashCode() : 0;
	        result ^= flags;
	        result ^= (dashes != null) ? Arrays.hashCode(dashes) : 0;
	        return result;
	    }
}
