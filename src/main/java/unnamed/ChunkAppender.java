/*
 * Appends the shape's content to the glyph's chunks as a new TypedString tagged with type 3,
 * leaving earlier chunks in place.
 */
package unnamed;

/**
 * {@code FieldSetter} that adds the content of the shape as a
 * type 3 entry to the chunks of the glyph shape.
 */
class ChunkAppender implements FieldSetter
{
  @Override
  public void visit(GlyphShape glyph, ShapeSource shape)
  {
    TypedString string = new TypedString() ;
    string.type  = 3 ;
    string.value = shape.value ;
    glyph.events.add(string);
  }
}
