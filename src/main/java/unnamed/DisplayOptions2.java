/*
 * How the image grid draws its cells: each image is painted by the grid's renderer (its picture,
 * then its outline and check mark while the renderer animates that cell), and the whole grid is
 * shown in grey while it is disabled.
 */
package unnamed;

import android.graphics.Canvas;

public class DisplayOptions2 {
    private final ShapeRenderer renderer;
    private final ImageProvider images;
    private boolean grayscale;

    public DisplayOptions2(ShapeRenderer renderer, ImageProvider images) {
        this.renderer = renderer;
        this.images = images;
    }

    public boolean isGrayscale() {
        return grayscale;
    }

    public void setGrayscale(boolean grayscale) {
        this.grayscale = grayscale;
    }

    public void draw(Canvas canvas, ParcelableData image, int x, int y, int w, int h) {
        renderer.drawFill(canvas, image, x, y, w, h);
        if (renderer.isAnimated(images.getImageIndex(image))) {
            renderer.drawOutline(canvas, image, x, y, w, h);
        }
    }
}
