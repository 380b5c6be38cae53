/*
 * Adds a Website of type 6 whose url is the parent's value to the child's websites.
 */
package unnamed;

class HyperlinkHandler2 implements FieldSetter {

    @Override
    public void visit(GlyphShape child, ShapeSource parent) {
        Website uri = new Website();
        uri.type = 6;
        uri.url = parent.value;
        child.websites.add(uri);
    }

}
