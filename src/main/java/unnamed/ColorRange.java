/*
 * Holds a color range that starts as 0 through 0xffffff.
 */
package unnamed;

class ColorRange
{

    int minColor;
    int maxColor;

    ColorRange()
    {
        minColor = 0;
        maxColor = 0xffffff;
    }
}
