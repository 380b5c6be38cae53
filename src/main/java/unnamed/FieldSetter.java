/*
 * A callback with one method that receives a GlyphShape target and a ShapeSource source.
 */
package unnamed;

interface FieldSetter {
    void visit(GlyphShape target, ShapeSource source);
}
