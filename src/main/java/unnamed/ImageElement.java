/*
 * An image paint (type 3) as the PCL XL driver draws it: the decoded image, the part of it that is
 * shown and its opacity.
 */
package unnamed;

public class ImageElement extends ContentObject {
    private ImageReader source;
    private PixelRect area;
    private float opacity = 1.0F;

    public ImageElement() {
        super((byte) 3);
    }

    public ImageElement(ImageReader source, PixelRect area, float opacity) {
        this();
        this.source = source;
        this.area = area;
        this.opacity = opacity;
    }

    public ImageReader getSource() {
        return source;
    }

    public void setSource(ImageReader source) {
        this.source = source;
    }

    public PixelRect getArea() {
        return area;
    }

    public void setArea(PixelRect area) {
        this.area = area;
    }

    public float getOpacity() {
        return opacity;
    }
}
