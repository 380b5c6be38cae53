/*
 * Copies the ORG value into the organisation returned by shape.firstOrAdd.
 */
package unnamed;

class DocumentValueApplier implements FieldSetter {

    @Override
    public void visit(GlyphShape shape, ShapeSource shapeSource){
        Organization glyphStyle = shape.firstOrAdd();

        glyphStyle.url = shapeSource.value;
    }

}
