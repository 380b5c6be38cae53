package unnamed;

import java.io.PrintStream;

public class ImageMaskPattern extends FillPattern
{

    private int tileIndexFor(int colorIndex)
    {
        int tileIndex = 255;
        if((colorIndex >= 65536)||(colorIndex < 0))
        {
            tileIndex = 255;
        }
        else if(colorIndex < 256)
        {
            tileIndex = 0;
        }
        else if(colorIndex < 65536)
        {
            tileIndex = (colorIndex >> 8) & 0xff;
            if(tileIndex > 0)
            {
                tileIndex--;
            }
        }
        return tileIndex;
    }

    private void writeTileSetup(PrintStream fbc, int colorIndex)
    {

        int tileIndex = tileIndexFor(colorIndex);
        if(tileLoaded[tileIndex])
        {
            fbc.println(tileDefinitions[tileIndex]);
            tileLoaded[tileIndex] = false;
        }
        if(tileSizeWritten)
        {
            fbc.printf("/tilesize %d def\n", new Integer(32));
            tileSizeWritten = false;
        }

        fbc.println("/devtilesizeX tilesize def /devtilesizeY tilesize def\n");
        fbc.printf("/CurrentIMData imagemasktile%d def\n", new Integer(tileIndex));
    }

    /**
     * Paint a pattern on the destination
     * 
     * @param bldr
     * @param xcolor
     */
    @Override
    void paintPattern(Painter bldr, int xcolor)
    {
        writeFillPattern(bldr.out, xcolor);
    }

    /**
     * Paint a pattern on the destination
     * 
     * @param bldr
     * @param colorIndex
     * @param rgb
     * @param x
     * @param y
     */
    @Override
    void paintPattern(Painter bldr, int colorIndex, int rgb, int x, int y)
    {
        writeTileSetup(bldr.out, colorIndex);
        if(maskProcsWritten)
        {
            bldr.out.println("/ImgMask {\ndevtilesizeX devtilesizeY scale\ntilesize tilesize true\n[tilesize 0 0 tilesize neg 0 tilesize] CurrentIMData imagemask\n} def\n");
        }
        bldr.out.println("/IMPatDict <<\n/PatternType 1\n/PaintType   2\n/TilingType  2\n/BBox [ 0 0 devtilesizeX devtilesizeY ]\n/XStep devtilesizeX /YStep devtilesizeY\n/PaintProc {pop ImgMask}\n>> def\n");
        if(maskProcsWritten)
        {
            bldr.out.println("/mask_pat {IMPatDict\nmatrix currentmatrix matrix invertmatrix\nmakepattern\n} def\n");
            bldr.out.println("/fill_transparent_rgb {gsave\n[/Pattern [/DeviceRGB]] setcolorspace\nmask_pat setcolor fill\ngrestore} def\n");
            bldr.out.println("/trans_rgb_rect {gsave\n[/Pattern [/DeviceRGB]] setcolorspace\nmask_pat setcolor rectfill\ngrestore} def\n");
            maskProcsWritten = false;
        }

        bldr.out.printf("", new Integer(x), new Integer(y));
        bldr.out.printf("", new Integer(rgb & 0xff), new Integer((rgb & 0xff00) >> 8), new Integer((rgb & 0xff0000) >> 16));
        bldr.out.println("trans_rgb_rect\n");

    }

    /**
     * Writes the PostScript definitions for the transparent fill pattern and
     * fills with the current color.
     * 
     * @param out PrintStream
     * @param colorIndex int
     */
    public void writeFillPattern(PrintStream out, int colorIndex)
    {
        writeTileSetup(out, colorIndex);
        if(maskProcsWritten)
        {
            out.println("/ImgMask {\ndevtilesizeX devtilesizeY scale\ntilesize tilesize true\n[tilesize 0 0 tilesize neg 0 tilesize] CurrentIMData imagemask\n} def\n");
        }
        out.println("/IMPatDict <<\n/PatternType 1\n/PaintType   2\n/TilingType  2\n/BBox [ 0 0 devtilesizeX devtilesizeY ]\n/XStep devtilesizeX /YStep devtilesizeY\n/PaintProc {pop ImgMask}\n>> def\n");
        if(maskProcsWritten)
        {
            out.println("/mask_pat {IMPatDict\nmatrix currentmatrix matrix invertmatrix\nmakepattern\n} def\n");
            out.println("/fill_transparent_rgb {gsave\n[/Pattern [/DeviceRGB]] setcolorspace\nmask_pat setcolor fill\ngrestore} def\n");
            out.println("/trans_rgb_rect {gsave\n[/Pattern [/DeviceRGB]] setcolorspace\nmask_pat setcolor rectfill\ngrestore} def\n");
            maskProcsWritten = false;
        }
        out.println("currentcolor fill_transparent_rgb\n");
    }

    private boolean tileSizeWritten = true;
    private boolean maskProcsWritten = true;
    private boolean transparentFillWritten = true;
}
