package unnamed;

/**
 * Counters for one shape, tied to the parser that owns it.
 */
class ShapeEntry
{
    int id;
    int count;
    int index;
    final DrawingParser2 owner;

    ShapeEntry(DrawingParser2 paramDrawingParser2)
    {
        this.owner = paramDrawingParser2;
    }
}
