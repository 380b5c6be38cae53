/*
 * Fixed-content structure that passes 0xE to the base constructor. Its body is always the same
 * three integers, and it always reports a size of 20.
 */
package unnamed;

import java.io.IOException;

public class PlaceholderBox extends SizedStruct
{
    /**
     * Constructor.
     */
    public PlaceholderBox()
	{
		super( 0xE );
	}
			
	@Override
	public void writeBody( final EndianDataWriter in ) throws IOException
	{
		// All three values are constants and depend on no state.
		in.writeInt( 0 );
		in.writeInt( 16 );
		in.writeLongAsInt( 20L );
	}


    @Override
    public long getSize()
    {
        return 20;
    }
}
