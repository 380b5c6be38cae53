/*
 * Holds a shared static array of three width levels and nothing else.
 */
package unnamed;

class WidthTable
{

    WidthTable()
    {
    }

    public static final int widthLevels[] = {
        88, 100, 108
    };

}
