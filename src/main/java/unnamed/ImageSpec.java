/*
 * Fixed description of a drawing surface: the page size, a square tile size and a zero origin,
 * never rotated.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageSpec {
    private final DocumentHost owner;
    private final SizeF size;
    private final SizeF tileSize;
    private final SizeF origin;
    private boolean portrait = true;

    public ImageSpec(DocumentHost owner, float width, float height, int recommendedSize) {
        this.owner = owner;
        this.size = new SizeF(width, height);
        // Counts as portrait unless width is strictly greater, so a square page is portrait.
        if (Float.compare(width, height) > 0) {
            this.portrait = false;
        }
        this.tileSize = new SizeF(recommendedSize, recommendedSize);
        this.origin = new SizeF(0.0f, 0.0f);
    }

    public Canvas2 createBitmap(Bitmap.Config config) {
        // Needs an owner; without one no canvas can be made and UnsupportedOperationException is
        // thrown.
        if (this.owner != null) {
            return new Canvas2(this.owner);
        }
        throw new UnsupportedOperationException();
    }

    public SizeF getTileSize() {
        return this.tileSize;
    }

    public SizeF getSize() {
        return this.size;
    }

    public SizeF getPageSize() {
        // Returns the same object as getSize, with nothing subtracted.
        return this.size;
    }

    public boolean isPortrait() {
        return this.portrait;
    }

    public SizeF getOffset() {
        return this.origin;
    }

    public boolean isRotated() {
        return false;
    }
}
