/*
 * Turns a numeric paper-size code and an orientation into page width and height in twips, at 1440
 * twips per inch.
 */
package unnamed;

public class PaperSize
{
    /**
     * Both stay 0, so the getters report 0 until setSize is called.
     */
    private double widthTwips;
    private double heightTwips;
    
    public PaperSize()
    {
        this.widthTwips = 0;
        this.heightTwips = 0;
    }
    
    public void setSize(int paperSize, boolean landscape)
    {
        // Sizes are in inches. Codes 1, 2 and any unrecognized code keep this 8.5 by 11 default,
        // and codes 4 and 5 change only one side.
        double width = 8.5;
        double height = 11;
        switch (paperSize) {
        case 1 :
        case 2 :
            break;
        case 3 :
            width = 11;
            height = 17;
            break;
        case 4 :
            width = 17;
            break;
        case 5 :
            height = 14;
            break;
        case 6 :
            width = 5.5;
            height = 8.5;
            break;
        case 7 :
            width = 7.25;
            height = 10.5;
            break;
        case 8 :
            width = 11.7;
            height = 16.5;
            break;
        case 9 :
        case 10 :
            width = 8.27;
            height = 11.7;
            break;
        default:
            DebugLog2.log(2, "Don't recognize paper size %d; using letter...\n", paperSize);
        }
        
        // Landscape swaps the sides. Each side is truncated to whole twips; for example, 8.27
        // inches gives 11908.8, stored as 11908.
        if (landscape) {
            this.widthTwips = ((double)((int)(height * 1440)));
            this.heightTwips = ((double)((int)(width * 1440)));
        }
        else {
            this.widthTwips = ((double)((int)(width * 1440)));
            this.heightTwips = ((double)(int)(height * 1440));
        }
    }
    
    public int getWidth() {

        return MathUtil.roundToInt(this.widthTwips);
    }


    public int getHeight()
    {
        return MathUtil.roundToInt(this.heightTwips);
    }

}
