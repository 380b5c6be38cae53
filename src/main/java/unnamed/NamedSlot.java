/*
 * Holds an index and a name tied to a FontCache.
 */
package unnamed;

class NamedSlot
{

    int index;
    String name;
    final FontCache owner;

    NamedSlot(FontCache fontmetricsloader)
    {
        owner = fontmetricsloader;
    }
}
