/*
 * The counter of one numbering level in a LayoutState3: count is the number shown for the level,
 * increment what the next paragraph at that level adds to it.
 */
package unnamed;

class LevelCounter
{
    int count;
    int increment;
}
