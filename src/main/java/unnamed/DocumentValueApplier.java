/*
 * Copies the source's field list onto the GlyphStyle returned by shape.firstOrAdd.
 */
package unnamed;

class DocumentValueApplier implements FieldSetter {

    @Override
    public void visit(GlyphShape shape, ShapeSource shapeSource){
        GlyphStyle glyphStyle = shape.firstOrAdd();

        glyphStyle.fieldList = shapeSource.fieldList;
    }

}
