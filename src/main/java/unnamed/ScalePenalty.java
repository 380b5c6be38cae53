/*
 * Scores how badly a Record fits expected dimensions by summing penalties, where 0 means no check
 * fired. Each expected value of zero or less switches its check off. The piece is p.start when
 * defaultToEnabled is true and p.end otherwise. The piece supplies a size, a bottom-right margin
 * and a top-left margin, each scaled by 72 / p.count before it is compared.
 */
package unnamed;

public class ScalePenalty {
	
	private static final int PRINTABLE_REGION_OVERRUN_PENALTY = 250000;
	private static final int PRINTABLE_REGION_OVERRUN_FACTOR  = 20;
	
	private static final int CLIPPED_REGION_UNPRINTABLE_PENALTY = 5;
	
    private static final int TILE_OVERSIZE_PENALTY        = 10;
    
    public static final int computePenalty(short templateType, boolean defaultToEnabled, int expectedWidth, int expectedHeight, int expectedLabelWidth, int expectedLabelHeight, int expectedPrintableWidth, int expectedPrintableHeight, int widthTolerance, int heightTolerance, Record p)
    {
    	int penalty = 0;
    	
    	// Favour templates that are of the right type
    	if(templateType != p.type)
    	{
    		// A type mismatch adds a flat 250000 on top of whatever the size checks add.
    		penalty += PRINTABLE_REGION_OVERRUN_PENALTY;
    	}
    	
		/*
		 * Penalise if piece sizes do not exactly match
		 */
		if(expectedWidth > 0)
		{
			int pieceSize = defaultToEnabled ? p.start.size.width : p.end.size.width;
			// Integer arithmetic multiplies before dividing, and a p.count of zero throws
			// ArithmeticException. Example: width 100 with count 4 gives 100 * 72 / 4 = 1800.
			pieceSize = pieceSize * 72 / p.count;
			
			int sizeError = Math.abs(expectedWidth - pieceSize);

			// Only the error beyond the tolerance counts. Example: expected 1000, piece 900,
			// tolerance 20 gives error 100 with the expected size larger, so 20 * 80 * 5 = 8000. A
			// piece of 1100 instead costs 80 * 20 = 1600, so an undersized piece costs five times
			// more.
			if(widthTolerance < sizeError)
			{
				if(expectedWidth > pieceSize)
				{
					penalty += PRINTABLE_REGION_OVERRUN_FACTOR * (sizeError - widthTolerance) * CLIPPED_REGION_UNPRINTABLE_PENALTY;
				}
				else
				{
					penalty += (sizeError - widthTolerance) * PRINTABLE_REGION_OVERRUN_FACTOR;
				}
			}
		}
		
		if(expectedHeight > 0)
		{
			int pieceSize = defaultToEnabled ? p.start.size.height : p.end.size.height;
			pieceSize = pieceSize * 72 / p.count;
			
			int sizeError = Math.abs(expectedHeight - pieceSize);

			if(heightTolerance < sizeError)
			{
				if(expectedHeight > pieceSize)
				{
					penalty += PRINTABLE_REGION_OVERRUN_FACTOR * (sizeError - heightTolerance) * CLIPPED_REGION_UNPRINTABLE_PENALTY;
				}
				else
				{
					penalty += (sizeError - heightTolerance) * PRINTABLE_REGION_OVERRUN_FACTOR;
				}
			}
		}
		
		/*
		 * Penalise label margin overrun 
		 */
		if(expectedLabelWidth > 0)
		{
			int pieceSize = defaultToEnabled ? p.start.marginBottomRight.width : p.end.marginBottomRight.width;
			pieceSize = pieceSize * 72 / p.count;
			
			// A penalty applies only when the scaled bottom-right value falls short of the
			// expected label size, at 10 per unit; expected 50 against 30 adds 200.
			if(expectedLabelWidth > pieceSize)
			{
				penalty += (expectedLabelWidth - pieceSize) * TILE_OVERSIZE_PENALTY;
			}
		}
		
		if(expectedLabelHeight > 0)
		{
			int pieceSize = defaultToEnabled ? p.start.marginBottomRight.height : p.end.marginBottomRight.height;
			pieceSize = pieceSize * 72 / p.count;
			
			if(expectedLabelHeight > pieceSize)
			{
				penalty += (expectedLabelHeight - pieceSize) * TILE_OVERSIZE_PENALTY;
			}
		}
		
		/*
		 * Penalise printable areas larger than expected
		 */
		if(expectedPrintableWidth > 0)
		{
			int pieceSize = defaultToEnabled ? p.start.marginTopLeft.width : p.end.marginTopLeft.width;
			pieceSize = pieceSize * 72 / p.count;
			
			// The direction is reversed here: a scaled top-left value above the expected printable
			// size costs 5 per unit over; 120 against 100 adds 100.
			if(expectedPrintableWidth < pieceSize)
			{
				penalty += (pieceSize - expectedPrintableWidth) * CLIPPED_REGION_UNPRINTABLE_PENALTY;
			}
		}
		
		if(expectedPrintableHeight > 0)
		{
			int pieceSize = defaultToEnabled ? p.start.marginTopLeft.height : p.end.marginTopLeft.height;
			pieceSize = pieceSize * 72 / p.count;
			
			if(expectedPrintableHeight < pieceSize)
			{
				penalty += (pieceSize - expectedPrintableHeight) * CLIPPED_REGION_UNPRINTABLE_PENALTY;
			}
		}
		
		return penalty;
    }
}
