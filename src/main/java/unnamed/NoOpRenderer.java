/*
 * A Renderer3 that accepts start, end, path and text callbacks and discards them all, so the
 * Renderer3 construction is the only thing it does.
 */
package unnamed;

public class NoOpRenderer extends Renderer3 {
    public NoOpRenderer(DocumentBuilder documentBuilder, GlyphEntry glyphEntry, boolean z) {
        super(documentBuilder, glyphEntry, z);
    }

    @Override
    public void handlePath(PathBuilder pathBuilder) {
    }

    @Override
    public void handleText(TextElement2 TextElement2) {
    }

    @Override
    public void end() {
    }

    @Override
    public void start() {
    }
}
