/*
 * Holds an image container together with its bounds rectangle, an optional clip rectangle and an
 * optional transform. Each constructor taking image data sets the bounds to the image's own size
 * at the origin. writeData and readData move the three optional parts in one fixed order, each
 * preceded by a presence flag, followed by the container. buildTransform uses the bounds and the
 * clip to derive a fresh matrix.
 */
package unnamed;

import java.io.IOException;

public class PictureShape extends ColorFactory {

    private Rectangle clip;
    private AffineMatrix transform;

    private ImageCodec container;

    private Rectangle bounds;

    public PictureShape() {
        super((byte) 3);
    }

    PictureShape(DataStream stream) {
        super((byte) 3);
        // A null stream is rejected before decoding, and an unrecognised stream is rejected once
        // createDecoder returns null, so a shape built this way always has a container.
        if (stream == null) {
            throw new NullPointerException("data must NOT be null");
        }
        this.container = ImageCodec.createDecoder(stream);
        if (this.container == null) {
            throw new IllegalArgumentException("The container is unrecognised");
        }
        ImageHeader dims = this.container.getDimensions();
        // The bounds start at (0, 0) with the decoded width and height; for example, a 640 by 480
        // image gives bounds of 0, 0, 640, 480.
        this.bounds = new Rectangle(0.0F, 0.0F, dims.width, dims.height);
    }

    PictureShape(ImageCodec imageData) {
        super((byte) 3);
        if (imageData == null) {
            throw new NullPointerException("container must NOT be null");
        }
        this.container = imageData;
        ImageHeader bounds = this.container.getDimensions();
        this.bounds = new Rectangle(0.0F, 0.0F, bounds.width, bounds.height);
    }

    @Override
    public String getClassId() {
        String value = "BD88028B-9827-4339-9D59-045369FE4245";
        return value;
    }

    public ImageCodec getContainer() {
        return this.container;
    }

    public ClipRect getShape() {
        return this.bounds.toClipRect();
    }

    public Rectangle getBounds() {
        return this.bounds;
    }

    @Override
    public void writeData(EndianDataWriter out) throws IOException {
        // The order here is transform, bounds, clip, then container. It must match readData
        // exactly, because each boolean flag tells the reader whether the rectangle or matrix
        // after it is present.
        if (this.transform != null) {
            out.writeBoolean(true);
            this.transform.writeTo(out);
        } else {
            out.writeBoolean(false);
        }
        if (this.bounds != null) {
            out.writeBoolean(true);
            this.bounds.writeTo(out);
        } else {
            out.writeBoolean(false);
        }
        if (this.clip != null) {
            out.writeBoolean(true);
            this.clip.writeTo(out);
        } else {
            out.writeBoolean(false);
        }
        ObjectPersister.writeObject(this.container, out);
    }

    @Override
    public void readData(DataReader in) throws IOException {
        // A part whose flag is false is not reset, so a field already set on this object keeps its
        // value when the stream omits it.
        if (in.readBoolean()) {
            this.transform = new AffineMatrix();
            this.transform.readFrom(in);
        }
        if (in.readBoolean()) {
            this.bounds = new Rectangle();
            this.bounds.readFrom(in);
        }
        if (in.readBoolean()) {
            this.clip = new Rectangle();
            this.clip.readFrom(in);
        }
        // The container is read back through ObjectPersister and cast to ImageCodec, mirroring the
        // writeObject call in writeData.
        this.container = (ImageCodec) ObjectPersister.readObjectValue(in);

    }

    public void setClip(Rectangle clip) {
        this.clip = clip;
    }

    public void setShape(ClipRect clippingShape) {
        // The bounds are replaced by a new Rectangle built from the given shape, rather than by
        // the shape object itself.
        this.bounds = new Rectangle(clippingShape);
    }

    public void setContainer(ImageCodec container) {
        this.container = container;
    }

    public ClipRect getClipShape() {
        // Unlike getShape, this returns null when no clip has been set, instead of converting a
        // rectangle.
        return this.clip != null ? this.clip.toClipRect() : null;
    }

    public Rectangle getClip() {
        return this.clip;
    }

    /**
     * Builds the transform that maps the bounds onto the clip: scaled by clip size over bounds size, translated to the
     * clip origin.
     */
    public final AffineMatrix buildTransform() {

        Rectangle viewPort = getBounds();
        Rectangle clip = getClip();

        AffineMatrix transform = new AffineMatrix(getOwner());

        // For example, bounds of 200 by 100 and a clip at (10, 20) sized 100 by 50 give scale
        // factors 0.5 and 0.5, followed by a translation of 10 and 20.
        transform.scale(clip.width / viewPort.width, clip.height / viewPort.height, false);
        transform.translate(clip.x, clip.y, true);

        return transform;
    }
}
