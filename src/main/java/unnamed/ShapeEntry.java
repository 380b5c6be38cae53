package unnamed;

/**
 * The record offset, drawing order and index of one shape container, tied to the parser that
 * owns it.
 */
class ShapeEntry
{
    int recordOffset;
    int ordinal;
    int index;
    final DrawingParser2 owner;

    ShapeEntry(DrawingParser2 paramDrawingParser2)
    {
        this.owner = paramDrawingParser2;
    }
}
