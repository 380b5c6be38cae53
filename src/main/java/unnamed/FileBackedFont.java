/*
 * Embedded TrueType font with a cmap, kept as a file: it answers the TrueType queries itself and
 * hands mode, font matrix, name, drawing and glyph codes to a glyph-run font loaded from the file.
 */
package unnamed;

public class FileBackedFont extends FontBase {

    private CharWidthFont delegate;

    public FileBackedFont(PclXlDriver driver, int decoration, String path, TrueTypeReader font) {
        super(driver, decoration, font, true);
        FontSpec spec = new FontSpec();
        spec.name = this.baseName;
        spec.rendering = 4;
        spec.decoration = 2;
        this.delegate = new CharWidthFont(driver, spec, path);
    }

    @Override
    public byte getMode() {
        return this.delegate.getMode();
    }

    /**
     * The base placeFloat runs for its side effects; only the delegate's result is returned.
     */
    @Override
    public boolean placeFloat(float size, Matrix2D matrix, SkewSettings style) {
        super.placeFloat(size, matrix, style);
        return this.delegate.placeFloat(size, matrix, style);
    }

    @Override
    public byte[] getBytes2() {
        return this.delegate.getBytes2();
    }

    @Override
    public void setFontName(String text) {
        this.delegate.setFontName(text);
    }

    @Override
    public int[] getFontWidths(String text) {
        return this.delegate.getFontWidths(text);
    }
}
