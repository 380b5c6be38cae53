/*
 * The merge data of one picture printed through the photo templates: the picture answers the
 * template's picture placeholder (PHOTO), and its name the FILENAME field.
 */
package unnamed;

import java.io.File;

public class PicturePage extends AlwaysActiveBase {
    private final ImageCodec image;
    private final String name;

    public PicturePage(ImageCodec image, String name) {
        this.image = image;
        this.name = name;
    }

    @Override
    public File resolveFile(String zipUrl) {
        return null;
    }

    @Override
    public ImageCodec resolveEntry(String entryUrl) {
        return "PHOTO".equalsIgnoreCase(entryUrl) ? image : null;
    }

    @Override
    public String getProperty(String key) {
        return "FILENAME".equals(key) ? name : null;
    }

    /**
     * One picture, so one page.
     */
    @Override
    public boolean next() {
        return false;
    }
}
