/*
 * Gives indexed access to images: the number held, the image at an index, and the index of a given
 * image.
 */
package unnamed;

public interface ImageProvider extends ImageSource2 {
    int getCount();

    ParcelableData getImageAt(int index);

    int getImageIndex(ParcelableData image);
}
