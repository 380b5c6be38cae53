/*
 * Emits PostScript that paints fills and rectangles through a 32 by 32 image-mask tile used as an
 * uncolored pattern. A tile handle is mapped to one of 256 mask tiles, any pending clear for that
 * tile is flushed, and CurrentIMData is pointed at that tile. The ImgMask, mask_pat,
 * fill_transparent_rgb and trans_rgb_rect procedures are defined once per printer, guarded by
 * needMaskProcs, which both painting paths share. IMPatDict is redefined on every call.
 */
package unnamed;

import java.io.PrintStream;

public class PostScriptTilePrinter
extends FillPattern
{
    private boolean needTileSize = true;
    private boolean needMaskProcs = true;
    private boolean needsInit = true; 

    /**
     * Takes bits 8 to 15 of the handle and subtracts one unless the result is 0. So handles 0 to
     * 511 use tile 0, and 773 (0x305) uses tile 2. Handles of 65536 or more, and negative ones,
     * use 255.
     */
    private int tileIndexFor(int tilehandle)
    {
	int idx = 0;

	/* Handles of 64K or more, and negative ones, all share the last tile */
	if ( tilehandle >= 64 * 1024 || tilehandle < 0 ) {
	    idx = 255;
	}
	else {
	    /* compute which tile to use */
	    idx = ( tilehandle >> 8 ) & 0xff;
	    if (idx > 0) {
		idx -= 1;
	    }
	}
	return idx;
    }

    private void printTile(PrintStream stream, int c) 
    {
	int idx = tileIndexFor(c);

        /* Finish off any required clears */
        if (tileLoaded[idx]) {
            // The flag is reset right after printing, so each pending clear is printed once,
            // before the tile's next use.
            stream.println(tileDefinitions[idx]);
            tileLoaded[idx] = false;
        }

        /* See if we need to define the tilesize value */
        if (needTileSize) {
	    // tilesize is defined only for the first tile of this printer. The device sizes and
	    // CurrentIMData are re-emitted every time.
	    stream.printf("/tilesize %d def\n", Integer.valueOf(32));
	    needTileSize = false;
	}
	
	stream.println("/devtilesizeX tilesize def /devtilesizeY tilesize def\n");
    
	stream.printf("/CurrentIMData imagemasktile%d def\n", Integer.valueOf(idx));
    }

    @Override
    void paintPattern(Painter pd, int c) 
    {
        printFillTile(pd.out, c);
    }

    @Override
    void paintPattern(Painter pd, int c, int rgbval, int width, int height)
    {
        printTile(pd.out, c);

	// The flag is cleared only after the second guarded block, so the first call of either path
	// defines all four procedures.
	if (needMaskProcs) { 
            pd.out.println("/ImgMask {\n" +
                         "devtilesizeX devtilesizeY scale\n" +
                         "tilesize tilesize true\n" +
                         "[tilesize 0 0 tilesize neg 0 tilesize] CurrentIMData imagemask\n" +
                         "} def\n");
	}

	// PaintType 2 makes this an uncolored pattern, so the paint colour comes from the RGB operands
	// given to setcolor along with mask_pat.
	pd.out.println("/IMPatDict <<\n" +
                     "/PatternType 1\n" +
                     "/PaintType   2\n" +
                     "/TilingType  2\n" +
                     "/BBox [ 0 0 devtilesizeX devtilesizeY ]\n" +
                     "/XStep devtilesizeX /YStep devtilesizeY\n" +
                     "/PaintProc {pop ImgMask}\n" +
                     ">> def\n");
        if (needMaskProcs) {
	    pd.out.println("/mask_pat {IMPatDict\n" +
                         "matrix currentmatrix matrix invertmatrix\n" +
                         "makepattern\n} def\n");
            pd.out.println("/fill_transparent_rgb {gsave\n" +
                        "[/Pattern [/DeviceRGB]] setcolorspace\n" +
                        "mask_pat setcolor fill\n" +
                        "grestore} def\n");
            pd.out.println("/trans_rgb_rect {gsave\n" +
                         "[/Pattern [/DeviceRGB]] setcolorspace\n" +
                         "mask_pat setcolor rectfill\ngrestore} def\n");
	    needMaskProcs = false;
	}

	// 0 0 width height
        pd.out.printf("0 0 %d %d\n",Integer.valueOf(width), Integer.valueOf(height));

	// r g b, then trans_rgb_rect
	pd.out.printf("%d %d %d\n", Integer.valueOf(rgbval & 0xff), Integer.valueOf((rgbval & 0xff00) >> 8), Integer.valueOf((rgbval & 0xff0000) >> 16));

        // trans_rgb_rect consumes the rectangle and colour just pushed. The low byte of rgbval is
        // printed first, so 0x336699 gives 153 102 51.
        pd.out.println("trans_rgb_rect\n");
    }

    public void printFillTile(PrintStream stream, int c) 
    {
	printTile(stream, c);

	if(this.needMaskProcs) {
	    stream.println("/ImgMask {\n" +
			"devtilesizeX devtilesizeY scale\n" +
			"tilesize tilesize true\n" +
			"[tilesize 0 0 tilesize neg 0 tilesize] CurrentIMData imagemask\n" +
			"} def\n");
	}

	stream.println("/IMPatDict <<\n" +
		    "/PatternType 1\n" +
		    "/PaintType   2\n" +
		    "/TilingType  2\n" +
		    "/BBox [ 0 0 devtilesizeX devtilesizeY ]\n" +
		    "/XStep devtilesizeX /YStep devtilesizeY\n" +
		    "/PaintProc {pop ImgMask}\n" +
		    ">> def\n");

	if(this.needMaskProcs) {
	    stream.println("/mask_pat {IMPatDict\n" +
			"matrix currentmatrix matrix invertmatrix\n" +
			"makepattern\n} def\n");

	    stream.println("/fill_transparent_rgb {gsave\n" +
			"[/Pattern [/DeviceRGB]] setcolorspace\n" +
			"mask_pat setcolor fill\n" +
			"grestore} def\n");
	    
	    stream.println("/trans_rgb_rect {gsave\n" +
			"[/Pattern [/DeviceRGB]] setcolorspace\n" +
			"mask_pat setcolor rectfill\ngrestore} def\n");

	    this.needMaskProcs = false;
	}

	// currentcolor pushes the current colour's components, which fill_transparent_rgb passes to
	// setcolor with mask_pat before filling the current path.
	stream.println("currentcolor fill_transparent_rgb\n");
    }
}
