/*
 * Image codec that joins two child codecs into one image. combine2 copies the transform type, bit
 * depth and component count from the first child and keeps the second child's bit depth
 * separately. It sizes the result to the larger width and the larger height of the pair.
 * Serialization writes both children through ObjectPersister, and readFrom reads them back in the
 * same order before recombining. Pixels are read through an AlphaBlendStream over this codec;
 * decoding directly into a DataStream throws UnsupportedOperationException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image codec that combines two source codecs into one image.
 */
public class MergedSection extends ImageCodec {

    ImageCodec first;
    ImageCodec second;
    int secondSourceBitDepth;

    public MergedSection() {
        // With this constructor, first and second stay null until readFrom calls combine2.
        super((byte) 100, "AEDD312E-9BCA-4061-898E-572894ED00E7");
    }

    MergedSection(ImageCodec first, ImageCodec second) {
        super((byte) 100, "AEDD312E-9BCA-4061-898E-572894ED00E7");
        combine2(first, second);
    }

    private final void combine2(ImageCodec first, ImageCodec second) {
        this.first = first;
        this.second = second;
        this.secondSourceBitDepth = second.sourceBitDepth;
        transformType = first.transformType;
        sourceBitDepth = first.sourceBitDepth;
        componentCount = first.componentCount;
        // For example, children of 640x480 and 800x300 give a combined size of 800x480.
        width = Math.max(first.width, second.width);
        height = Math.max(first.height, second.height);
    }

    @Override
    public void writeTo(EndianDataWriter dst) throws IOException {
        ObjectPersister.writeObject(first, dst);
        ObjectPersister.writeObject(second, dst);
    }

    @Override
    public void readFrom(DataReader src) throws IOException {
        // Java evaluates arguments left to right, so the first object read becomes first, matching
        // the order used by writeTo.
        combine2((ImageCodec) ObjectPersister.readObjectValue(src), (ImageCodec) ObjectPersister.readObjectValue(src));
    }

    @Override
    protected final void decodeStream(DataStream dest) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected InputStream createStream(boolean autoScale) {
        return new AlphaBlendStream(this);
    }
}
