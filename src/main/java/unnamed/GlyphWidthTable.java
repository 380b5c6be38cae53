/*
 * The paper sizes that the PCL XL driver offers: for each supported paper code a GlyphEntry in
 * 1200ths of an inch with margins of 200 and 216, and no setup command.
 */
package unnamed;

	public class GlyphWidthTable extends Graphics2
	{

	    @Override
		protected short[] supportedIds()
	    {
	        return sourceCodes;
	    }

	    /**
	     * Returns the targetValues entry at the position where i appears in sourceCodes, so 93
	     * gives 20. Codes not listed give 2.
	     */
	    public static int mapIndex(int i)
	    {
	        for(int nextCode = 0; nextCode < sourceCodes.length; nextCode++)
	            if(i == sourceCodes[nextCode])
	                return targetValues[nextCode];

	        return 2;
	    }

	    @Override
		public final GlyphEntry createItem(short lo)
	    {
	        Dimensions metrics = Measure.getPaperSize(lo);
	        if(metrics == null)
	            return null;
	        double width = metrics.getWidthAt(0);
	        double height = metrics.getHeightAt(0);
	        int p_X1 = (int)Math.round(width * 72D);
	        int p_Y1 = (int)Math.round(height * 72D);
	        // Scales to 1200 units per size unit, so a width of 8.5 gives 10200.
	        int X1 = (int)Math.round(width * 1200D);
	        int Y1 = (int)Math.round(height * 1200D);
	        // The second area passes the dimensions and the 200/216 pair in swapped order.
	        return new GlyphEntry(lo, null, 1200, makeRect(X1, Y1, 200, 216), makeRect(Y1, X1, 216, 200));
	    }
	    /**
	     * This array is parallel to targetValues, and the two must stay the same length.
	     */
	    private static final short sourceCodes[] = {
	        1, 5, 9, 7, 4, 8, 12, 13, 11, 93, 
	        70, 88, 14, 6, 20, 37, 28, 27
	    };
	    private static final short targetValues[] = {
	        0, 1, 2, 3, 4, 5, 10, 11, 16, 20, 
	        17, 18, 2, 2, 6, 7, 8, 9
	    };

}
