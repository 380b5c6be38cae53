/*
 * Represents an image content item that pairs a PhotoDecoder with bounds, an optional crop
 * rectangle and an optional transform. The decoding constructors set the bounds to the full
 * decoded resolution at the origin. writeTo and readFrom use the same order: transform, bounds and
 * crop, each preceded by a presence flag, then the container through Serializer. buildTransform
 * derives a matrix from the crop relative to the bounds.
 */
package unnamed;

import java.io.IOException;

public class ImageObject extends ContentObject {
    /**
     * Optional; when it is null, getCropBoundsValue returns null.
     */
    private BoundingBox cropRect;
    private Matrix2D transform;
    private PhotoDecoder container;
    private BoundingBox bounds;

    public ImageObject() {
        super((byte) 3);
    }

    ImageObject(ByteReader byteReader) {
        super((byte) 3);
        if (byteReader == null) {
            throw new NullPointerException("data must NOT be null");
        }
        // A null result from PhotoDecoder.create becomes an IllegalArgumentException, so a
        // successfully built object always has a container.
        container = PhotoDecoder.create(byteReader);
        if (container == null) {
            throw new IllegalArgumentException("The container is unrecognised");
        } else {
            Resolution resolution = container.getResolution();
            // Bounds start at the origin with the decoded width and height; for example, a 640x480
            // image gives (0, 0, 640, 480).
            bounds = new BoundingBox(0.0F, 0.0F, resolution.width, resolution.height);
            return;
        }
    }

    ImageObject(PhotoDecoder photodecoder) {
        super((byte) 3);
        if (photodecoder == null) {
            throw new NullPointerException("container must NOT be null");
        } else {
            container = photodecoder;
            Resolution resolution = photodecoder.getResolution();
            bounds = new BoundingBox(0.0F, 0.0F, resolution.width, resolution.height);
            return;
        }
    }

    @Override
    public String name() {
        return "BD88028B-9827-4339-9D59-045369FE4245";
    }

    @Override
    public void writeTo(DataWriter datawriter) throws IOException {
        // The field order and the boolean before each field must match readFrom exactly, or every
        // later value is read from the wrong place.
        if (transform != null) {
            datawriter.writeBoolean(true);
            transform.writeTo(datawriter);
        } else {
            datawriter.writeBoolean(false);
        }
        if (bounds != null) {
            datawriter.writeBoolean(true);
            bounds.writeTo(datawriter);
        } else {
            datawriter.writeBoolean(false);
        }
        if (cropRect != null) {
            datawriter.writeBoolean(true);
            cropRect.writeTo(datawriter);
        } else {
            datawriter.writeBoolean(false);
        }
        Serializer.write(container, datawriter);
    }

    @Override
    public void readFrom(DataReader datareader) throws IOException {
        // A false flag leaves the field untouched, so reading into a used object can keep an older
        // transform, bounds or crop.
        if (datareader.readBoolean()) {
            transform = new Matrix2D();
            transform.readFrom(datareader);
        }
        if (datareader.readBoolean()) {
            bounds = new BoundingBox();
            bounds.readFrom(datareader);
        }
        if (datareader.readBoolean()) {
            cropRect = new BoundingBox();
            cropRect.readFrom(datareader);
        }
        container = (PhotoDecoder) Serializer.read(datareader);
    }

    public void setCropRect(BoundingBox boundingbox) {
        cropRect = boundingbox;
    }

    public void setBounds(Bounds bounds1) {
        bounds = new BoundingBox(bounds1);
    }

    public void setTransform(Matrix2D matrix2d) {
        transform = matrix2d;
    }

    /**
     * The transform that places the image's unit square on the page, as drivers read it; null
     * when it has none.
     */
    @Override
    public Matrix2D getTransform() {
        return transform;
    }

    public void setContainer(PhotoDecoder photodecoder) {
        container = photodecoder;
    }

    public PhotoDecoder getContainer() {
        return container;
    }

    public Bounds getBoundsValue() {
        return bounds.toBounds();
    }

    public BoundingBox getBounds() {
        return bounds;
    }

    public Bounds getCropBoundsValue() {
        return cropRect != null ? cropRect.toBounds() : null;
    }

    public BoundingBox getCropRect() {
        return cropRect;
    }

    public final Matrix2D buildTransform() {
        BoundingBox boundingbox = getBounds();
        BoundingBox boundingbox1 = getCropRect();
        Matrix2D matrix2d = new Matrix2D(getBaseTransform());
        if (boundingbox1 == null) {
            return matrix2d;
        }
        // Each scale factor is the crop size over the bounds size on that axis; for bounds of
        // 200x100 and a crop of 100x50, both factors are 0.5. The matrix is then translated by the
        // crop origin.
        matrix2d.scale(boundingbox1.getWidth() / boundingbox.getWidth(), boundingbox1.getHeight() / boundingbox.getHeight(), false);
        matrix2d.translate(boundingbox1.getLeft(), boundingbox1.getTop(), true);
        return matrix2d;
    }

    /**
     * The image's own transform, the identity when it has none.
     */
    public Matrix2D getBaseTransform() {
        return transform != null ? transform : new Matrix2D();
    }
}
