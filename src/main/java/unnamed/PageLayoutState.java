package unnamed;

/**
 * Page layout values, each -1 until set.
 */
public class PageLayoutState
{
    int leftMargin = -1;           //The left page margin
    /**
     * Every field starts at -1, meaning not yet set.
     */
    int w = -1;
    int rightMargin = -1;          //The right margin
    int bottomMargin = -1;         //The bottom margin
    int gutter = -1;               //The page gutter
    int headerOffset = -1;         //The header offset from page margin
}
