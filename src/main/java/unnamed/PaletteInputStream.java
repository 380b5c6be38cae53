/*
 * Streams palette entries as bytes, interleaving the channels sample by sample.
 */
package unnamed;

import java.io.InputStream;

public class PaletteInputStream extends InputStream
{
	PaletteInputStream(int samplesPerChannel, int numBands,
			int channelData[][])
	{
		if (channelData == null)
		{
			throw new IllegalArgumentException("Palette must not be null");
		}
		numComponents = numBands;
		palette = channelData;
		current = 0;
		sample = 0;
		// Total number of bytes to deliver; a zero or negative product ends the stream at once.
		remaining = samplesPerChannel * numBands;
	}

	@Override
	public int read()
	{
		if (remaining > 0)
		{
			// With 3 bands and 2 samples per channel, the six reads return palette[0][0], [1][0],
			// [2][0], [0][1], [1][1] and [2][1], each masked to its low 8 bits, and -1 after that.
			int rc = palette[current++][sample];
			if (current == this.numComponents)
			{
				current = 0;
				sample++;
			}
			remaining--;
			return rc & 255;
		}
		else
		{
			return -1;
		}
	}
	private final int[][] palette;
	private int current;
	private int sample;
	private int remaining;
	private final int numComponents;
}
