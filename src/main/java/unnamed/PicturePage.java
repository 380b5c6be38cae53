/*
 * The merge data of one picture printed through the photo templates: the picture answers the
 * template's picture placeholder (PHOTO); its name, the printed-by label and the _STRING formats
 * are Page's.
 */
package unnamed;

public class PicturePage extends Page {
    private final ImageCodec image;

    public PicturePage(ImageCodec image, String name) {
        super(null, name);
        this.image = image;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public ImageCodec resolveEntry(String entryUrl) {
        return "PHOTO".equalsIgnoreCase(entryUrl) ? image : null;
    }
}
