package unnamed;

/**
 * A class to represent the fill color of a shape.  The base
 * <code>Paint3</code> class can represent textured or multi-colored
 * backgrounds, so this needs a simpler way to represent solid color
 * fills.  This class can take any <code>Paint3</code> and attempt to
 * create a solid color representation of it.
 *
 */
public class FillColor
{
    private int     color;
    private boolean empty;
    boolean noFill;
    private float   alpha;
    private Object  source;

    /**
     * Create a solid color object representing the fill from a
     * general <code>Paint3</code> object.
     */
    public FillColor(Paint3 a6Fill)
    {
        color = 0;
        empty = false;
        noFill = false;
        alpha = 0.0f;

        // Every field is reset above, so a null paint yields color 0, alpha 0 and noFill false,
        // differing from a default only by the empty flag.
        if (a6Fill == null)
        {
            // no paint given: mark the fill as empty
            empty = true;
        }
        else
        {
            empty = false;
            // Types 3 and anything above 4 fall to default and keep the zeroed color and alpha
            // with empty false, so they compare equal to each other but not to a null paint.
            switch (a6Fill.getType())
            {
                case 0:
                    {
                        // solid, store the color & opacity
                        ColorFill a6SolidFill = (ColorFill) a6Fill;
                        color = a6SolidFill.getColor();
                        alpha = a6SolidFill.getOpacity();
                        break;
                    }

                case 1:
                case 2:
                    {
                        // blend the foreground and background by
                        // averaging the two colors.
                        TextStyledShape a6PatternFill = (TextStyledShape) a6Fill;

                        int color1 = a6PatternFill.getPrimaryColor();
                        int color2 = a6PatternFill.getSecondaryColor();

                        int newColor = 0;
                        // The mask walks red, green, then blue and stops when it shifts to zero;
                        // the top byte of each input is never read, so newColor always has 0
                        // there.
                        for (int mask = 0xff0000; 0 != mask; mask >>>= 8)
                        {
                            int c1 = color1 & mask;
                            int c2 = color2 & mask;
                            // Averaging the masked values keeps each channel apart: for 0xff0000
                            // and 0x000000 the red sum 0xff0000 halves to 0x7f8000, and masking
                            // drops the 0x8000 spill into green, giving 0x7f0000.
                            int c3 = (c1 + c2) / 2;
                            newColor |= (c3 & mask);
                        }
                        // create alpha-0, non-empty color, not my
                        // problem if alpha is non-zero.  that's just a
                        // property of the image, not the object fill
                        color = newColor;
                        // A blended pattern is always treated as fully opaque, whatever the
                        // opacity of the source paint.
                        alpha = 1.0f;
                        break;
                    }

                case 4:
                    {
                        // an explicit "No Fill", i.e., transparent
                        noFill = true;
                        // Color and alpha stay 0 here, so only the noFill flag tells this apart
                        // from an unrecognised paint type.
                        break;
                    }

                default:
                    break;
            };
        }
    }

    /**
     * Create a solid color object from a page paint: a solid color keeps its color and opacity,
     * a two-color gradient is blended like a pattern fill above, and any other paint is kept so
     * that it only equals itself.
     */
    public FillColor(GraphicsColor paint)
    {
        if (paint == null)
        {
            empty = true;
            return;
        }
        switch (paint.getType())
        {
            case 0:
                color = ((SolidColor) paint).getColor();
                alpha = ((SolidColor) paint).getOpacity();
                break;
            case 1:
            case 2:
                TwoColorSpec gradient = (TwoColorSpec) paint;
                for (int mask = 0xff0000; 0 != mask; mask >>>= 8)
                {
                    color |= (((gradient.getFirstColor() & mask) + (gradient.getSecondColor() & mask)) / 2) & mask;
                }
                alpha = 1.0f;
                break;
            default:
                source = paint;
                break;
        }
    }

    /** Return the fill color. */
    public int getColor()
    {
        return color;
    }

    /** Return the fill alpha. */
    public float getAlpha()
    {
        return alpha;
    }

    /**
     * Two fill colors are equal when all of their fields match.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean rtn = false;
        if (obj instanceof FillColor)
        {
            FillColor a6Fill = (FillColor)obj;
            // Alpha is compared with ==, so 0.0f and -0.0f match here while floatToIntBits in
            // hashCode gives them different bits; NaN alpha would never equal itself.
            rtn = ((a6Fill.empty == empty) &&
                   (a6Fill.color == color) &&
                   (a6Fill.alpha == alpha) &&
                   (a6Fill.noFill == noFill) &&
                   (a6Fill.source == source));
        }

        return rtn;
    }

    /**
     * Must override corresponding hash method, too.
     */
    @Override
    public int hashCode()
    {
        // The flags take distinct low bits 1 and 2 so empty and noFill change the hash
        // differently, though the XOR with color and alpha bits can still make distinct fills
        // collide.
        return color ^ (empty ? 1 : 0) ^ (noFill ? 2 : 0) ^ Float.floatToIntBits(alpha);
    }

}
