package unnamed;

/**
 * Abstracts a class which can be known to count elements.
 */
public interface Countable {
   /**
    * Determines if the <tt>Countable</tt> is empty.
    * @return <code>true</code> if the countable has no contents.
    */
   public boolean isEmpty();


   /**
    * Gets the count.
    * @return the total number of elements in this countable.
    */
   public int getCount();

   /**
    * Causes the countable to refresh itself.
    */
   public void refresh();
}
