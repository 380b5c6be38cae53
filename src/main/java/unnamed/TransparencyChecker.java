/*
 * Reports whether the image held by an ImageReader has an alpha channel, checking whichever of its
 * two image forms is present.
 */
package unnamed;

class TransparencyChecker {
    private ImageReader paintSource;
    final ImageSource owner;

    TransparencyChecker(ImageSource owner, ImageReader source) {
        this.owner = owner;
        this.paintSource = source;
    }

    boolean hasAlpha() {
        boolean alpha = false;
        if (paintSource.zoranImage != null) {
            alpha = paintSource.zoranImage.hasAlpha();
        }
        // When both forms exist, this second check overrides the first result; when neither
        // exists, the result is false.
        if (paintSource.imageIoImage != null) {
            alpha = paintSource.imageIoImage.bitmap.hasAlpha();
        }
        return alpha;
    }
}
