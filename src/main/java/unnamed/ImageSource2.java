package unnamed;

/**
 * Interface for classes managing access to images via
 * ParcelableData objects.
 */

public interface ImageSource2 {

   /**
    * Returns the item at the indicated position
    */

	public ParcelableData getImageAt(int n);

   /**
    * Returns the number of images
    */
    
    public int getCount();

   /**
    * Returns the index of the provided item
    */
    
    public int getImageIndex(ParcelableData item);
}
