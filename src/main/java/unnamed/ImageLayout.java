/*
 * The geometry of an image being decoded to a BMP: its size in pixels, the padded bytes of one
 * output row, the bits and components of each output pixel and the bits per component of the
 * source samples.
 */
package unnamed;

public class ImageLayout {
    public final int width;
    public final int height;
    public final int bytesPerRow;
    public final int outputBitsPerComponent;
    public final int componentCount;
    public int bitsPerComponent;

    public ImageLayout(int width, int height, int bytesPerRow, int outputBitsPerComponent,
            int componentCount, int bitsPerComponent) {
        this.width = width;
        this.height = height;
        this.bytesPerRow = bytesPerRow;
        this.outputBitsPerComponent = outputBitsPerComponent;
        this.componentCount = componentCount;
        this.bitsPerComponent = bitsPerComponent;
    }
}
