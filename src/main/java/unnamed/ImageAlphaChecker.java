/*
 * Reports whether the image held by an ImageSource has alpha. It checks `zoranImage` first, then
 * `imageIoImage`, whose answer wins when both are set; with neither set it reports false.
 */
package unnamed;

/**
 * An infrastructure for checking if an image has an alpha channel.
 */
class ImageAlphaChecker {

    private ImageSource i;
    final PatternImage   context;

    ImageAlphaChecker(final PatternImage owner, ImageSource i) {
        super();

        this.context = owner;
        this.i = i;
    }

    boolean hasAlpha() {
        boolean hasAlpha = false;

        if (i.zoranImage != null) {
            hasAlpha = i.zoranImage.hasAlpha();
        }

        if (i.imageIoImage != null) {
            hasAlpha = i.imageIoImage.createRaster().hasAlpha();
        }

        return hasAlpha;
    }

}
